/*
 * Keeps a stack of free objects, each made by calling instantiate on one model object, and fills
 * the stack to capacity on creation. get and recycle are synchronized and flip each object's
 * pooled flag, which catches a second recycle of the same object.
 */
package unnamed;

import java.util.ArrayDeque;

/** A pool of reusable objects: get() hands out a free one, recycle() takes it back; an empty pool is refilled. */
public class ObjectPool<T extends ObjectPool.Poolable> {

    public abstract static class Poolable {
        boolean pooled;

        public abstract Poolable instantiate();
    }

    private final ArrayDeque<T> free = new ArrayDeque<>();
    private final T model;
    private final int capacity;
    private float replenishPercentage = 1f;

    private ObjectPool(int capacity, T model) {
        this.capacity = capacity;
        this.model = model;
        refill(capacity);
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T model) {
        return new ObjectPool<>(capacity, model);
    }

    /** How much of the capacity an empty pool makes anew (0..1). */
    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    @SuppressWarnings("unchecked")
    private void refill(int count) {
        for (int i = 0; i < count; i++) {
            T object = (T) model.instantiate();
            object.pooled = true;
            free.push(object);
        }
    }

    public synchronized T get() {
        // When the stack is empty, makes capacity times the percentage, and at least one: capacity
        // 10 at 0.25 gives 2, and at 0.05 gives 1.
        if (free.isEmpty()) refill(Math.max(1, (int) (capacity * replenishPercentage)));
        T object = free.pop();
        object.pooled = false;
        return object;
    }

    public synchronized void recycle(T object) {
        // An object that is still free in the pool cannot be returned again, because it would then
        // be handed out twice.
        if (object.pooled) throw new IllegalArgumentException("The object is already in the pool");
        object.pooled = true;
        free.push(object);
    }
}
