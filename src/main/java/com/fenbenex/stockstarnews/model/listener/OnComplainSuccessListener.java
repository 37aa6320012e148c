/*
 * Callbacks for complaint results: one delivers a fetched list of Complaint objects, the other
 * signals that a report went through, and there is no error callback.
 */
package com.fenbenex.stockstarnews.model.listener;

import com.fenbenex.stockstarnews.bean.Complaint;

import java.util.List;

public interface OnComplainSuccessListener extends IListener {
    void onGetListSuccess(List<Complaint> beanlist);
    void onReportSuccess();
}
