package unnamed;

import androidx.lifecycle.Observer;

public class LiveDataObserver<T> implements Observer<T> {

    @Override
    public void onChanged(T t) {
        onResult(t);
    }

    public void onResult(T t) {
    }
}
