/*
 * Empty marker type with no methods; each listener interface beside it extends it, so any of them
 * can be referenced as an IListener.
 */
package com.fenbenex.stockstarnews.model.listener;

public interface IListener {

}
