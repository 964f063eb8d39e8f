package app.util

import java.io.Serializable

data class Pair<out A, out B>(
        /**
         * The first value of this pair.
         */
        public val first: A,
        /**
         * The second value of this pair.
         */
        public val second: B
) : Serializable {

    /**
     * Renders as "(first, second)", for example "(1, a)".
     */
    override fun toString(): String = "($first, $second)"
}
