// Stand-in of the radio's firmware (stubs/), compiled for the tests and the example only; see README.md.
package android.dsp.proxy;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in of the radio's firmware: listeners kept with the Looper they were registered with;
 * events reach a listener on its Looper, or at once when it has none.
 */
public class LooperListeners<T> {
    private final Map<T, Looper> mListeners = new LinkedHashMap<>();

    void add(T listener, Looper looper) {
        mListeners.put(listener, looper);
    }

    void remove(T listener) {
        mListeners.remove(listener);
    }

    public void deliver(Consumer<T> event) {
        for (Map.Entry<T, Looper> entry : new LinkedHashMap<>(mListeners).entrySet()) {
            if (entry.getValue() == null) {
                event.accept(entry.getKey());
            } else {
                new Handler(entry.getValue()).post(() -> event.accept(entry.getKey()));
            }
        }
    }
}
