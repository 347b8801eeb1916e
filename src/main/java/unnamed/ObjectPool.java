/*
 * Fixed-capacity LIFO pool. The first size slots of items are filled; acquire pops the top slot or
 * returns null when empty. release and tryRelease push while there is room and drop the instance
 * when full.
 */
package unnamed;

public class ObjectPool {
    public final Object[] items;
    public int size;

    public ObjectPool() {
        this.items = new Object[256];
    }

    public ObjectPool(int i) {
        if (i <= 0) {
            MultiHandler.throwIllegalArgument("The max pool size must be > 0".toString());
            throw null;
        }
        this.items = new Object[i];
    }

    public Object acquire() {
        int i = this.size;
        if (i <= 0) {
            return null;
        }
        int i2 = i - 1;
        Object[] objArr = this.items;
        Object obj = objArr[i2];
        obj.getClass();
        // Clearing the slot removes the pool's reference, so the popped object is not kept
        // reachable through the array.
        objArr[i2] = null;
        this.size--;
        return obj;
    }

    public void release(Poolable instance) {
        int i = this.size;
        Object[] objArr = this.items;
        // When the pool is full, the instance is dropped without any error.
        if (i < objArr.length) {
            objArr[i] = instance;
            this.size = i + 1;
        }
    }

    public boolean tryRelease(Object instance) {
        instance.getClass();
        int i = this.size;
        Object[] objArr = this.items;
        // Identity scan of the filled slots; releasing an instance that is already pooled raises
        // an illegal-state error through the helper.
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == instance) {
                MultiHandler.throwIllegalState("Already in the pool!".toString());
                return false;
            }
        }
        int i3 = this.size;
        Object[] objArr2 = this.items;
        // At capacity nothing is stored and false is returned, e.g. capacity 2 with size 2.
        if (i3 >= objArr2.length) {
            return false;
        }
        objArr2[i3] = instance;
        this.size = i3 + 1;
        return true;
    }
}
