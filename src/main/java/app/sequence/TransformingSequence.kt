/*
 * Lazily maps a wrapped sequence. Each iterator() call opens a fresh source iterator, and
 * transformer runs once for each next().
 */
package app.sequence

internal class TransformingSequence<T, R> constructor(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        override fun next(): R {
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
