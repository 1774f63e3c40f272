package androidx.lifecycle;

/**
 * MutableLiveData under its minified names: i is setValue and d is observe.
 */
public class x_2<T> extends MutableLiveData<T> {
    public final void i(T value) {
        setValue(value);
    }

    public final void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
