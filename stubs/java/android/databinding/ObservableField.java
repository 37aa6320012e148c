// Stand-in for ObservableField of the data binding runtime library (not served by any registry here): only the members this app calls.
package android.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
