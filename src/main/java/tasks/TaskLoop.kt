package tasks

import kotlinx.coroutines.internal.ArrayQueue

abstract class TaskLoop : ResponseCallback() {
    @JvmField
    var queue: ArrayQueue<Task<*>>? = null
    @JvmField
    var shutdownWhenIdle = false
    @JvmField
    var useCount = 0L

    open fun shutdown() {}

    fun decrementUseCount() {
        // The count lives in the upper 32 bits, so one release subtracts 2^32: 0x100000000 becomes
        // 0.
        useCount -= 0x100000000L
        if (useCount > 0L) {
            return
        }

        if (shutdownWhenIdle) {
            shutdown();
        }
    }

    fun dequeue(): Boolean {
        val task: Task<*>
        val queue = queue ?: return false

        val head = queue.head
        // head == tail means empty, because enqueue grows the buffer before the queue fills.
        if (head == queue.tail) return false
        val elements = queue.elements
        val element = elements[head]
        elements[head] = null
        // The mask wraps correctly only because the capacity stays a power of two.
        queue.head = (head + 1) and (elements.size - 1)
        task = element as Task<*>
        task.run()
        return true
    }

    fun enqueue(uv_work_t: Task<*>) {
        var queue = queue
        if (queue == null) {
            queue = ArrayQueue()
            // The starting capacity of 16 and the doubling below keep the size a power of two.
            queue.elements = arrayOfNulls(16)
            this.queue = queue
        }

        // Ring buffer: store at the tail and double the capacity once the tail reaches the head
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = uv_work_t
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        if (queue.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // With 16 slots and head 5, slots 5..15 move to 0..10 and slots 0..4 move to 11..15,
            // giving head 0 and tail 16.
            elements.copyInto(newElements, 0, head, elements.size)
            val current = queue.elements
            current.copyInto(newElements, current.size - queue.head, 0, queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }
}
