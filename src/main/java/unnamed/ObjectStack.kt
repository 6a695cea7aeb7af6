package unnamed

class ObjectStack(val context: ExecutionContext, size: Int) {

	var items: Array<Any?> = arrayOfNulls(size)
	var top: Int = 0

    fun push(obj: Any?) {
        // Once top reaches the constructed size, push throws ArrayIndexOutOfBoundsException; items
        // never grows.
        items[top++] = obj
    }

    // Reads the stored values back in the order they were pushed.
    fun pop(): Any? = items[top++]

	fun clear() { top = 0 }
}
