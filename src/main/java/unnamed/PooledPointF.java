package unnamed;

/**
 * ObjectPool-enabled pair of float values.
 */
public final class PooledPointF
        extends ObjectPool.Poolable {
    public static ObjectPool<PooledPointF> POOL;

    static {
        // The pool is created with 256. The seed instance and instantiate() both give points at 0,
        // 0.
        POOL = ObjectPool.create(256, new PooledPointF(0f, 0f));
        POOL.setReplenishPercentage(0.5f);
    }

    public float

            x, y;

    @Override
    public ObjectPool.Poolable instantiate() {
        return new PooledPointF(0f, 0f);
    }

    /*
     * Constructors.
     */

    public PooledPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PooledPointF() {
    }

    /**
     * Equality.
     */

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof PooledPointF) {
            PooledPointF other = (PooledPointF) obj;
            return x == other.x && y == other.y;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swapping x and y gives the same hash, e.g. (1, 2) and (2, 1).
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y);
    }

    @Override
    public String toString() {
        // For example, (1.5, 2) gives "1.5x2.0".
        return x + "x" + y;
    }

    /**
     * Returns a PooledPointF taken from the pool and set to the given values.
     *
     * @param x x coordinate
     * @param y y coordinate
     * @return A Point object defined by X and Y coordinates
     */
    public static PooledPointF obtain(float x, float y) {
        // A pooled object may still hold earlier values, so both coordinates are always
        // overwritten.
        PooledPointF result = POOL.get();
        result.x = x;
        result.y = y;
        return result;
    }

    /**
     * A later obtain can hand out the recycled instance again, so the caller must drop its
     * reference.
     */
    public static void recycle(PooledPointF instance) {
        POOL.recycle(instance);
    }
}
