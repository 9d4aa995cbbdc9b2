// Stand-in for the Mapbox Maps SDK for Android v10 (com.mapbox.maps) written for this project.
package com.mapbox.maps.extension.style.expressions.generated

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * A style expression: a literal, or an operator with its arguments, written as JSON the way style
 * documents write them (["interpolate", ["linear"], ["line-progress"], 0.5, ["rgb", 255, 0, 0]]).
 */
class Expression private constructor(
    internal val literalValue: Any?,
    internal val operator: String?,
    internal val arguments: List<Expression>,
) {
    fun toJson(): String = StringBuilder().also { write(it) }.toString()

    private fun write(out: StringBuilder) {
        if (operator == null) {
            out.append(jsonValue(literalValue))
            return
        }
        out.append('[').append(JSONObject.quote(operator))
        for (argument in arguments) {
            out.append(',')
            argument.write(out)
        }
        out.append(']')
    }

    /** Builds an operator's argument list; stop, product and the like nest what their block adds. */
    open class ExpressionBuilder(private val operator: String) {
        internal val arguments = mutableListOf<Expression>()

        fun addArgument(expression: Expression): ExpressionBuilder = apply { arguments.add(expression) }

        fun literal(value: Double): ExpressionBuilder = addArgument(Expression(value, null, emptyList()))

        fun literal(value: Float): ExpressionBuilder = literal(value.toDouble())

        fun literal(value: Long): ExpressionBuilder = addArgument(Expression(value, null, emptyList()))

        fun get(key: String): ExpressionBuilder = addArgument(operation("get", literalOf(key)))

        fun zoom(): ExpressionBuilder = addArgument(operation("zoom"))

        fun lineProgress(): ExpressionBuilder = addArgument(operation("line-progress"))

        /** An ARGB colour, as ["rgba", r, g, b, alpha 0..1]. */
        fun color(color: Int): ExpressionBuilder = addArgument(
            operation(
                "rgba", literalOf((color shr 16 and 0xff).toLong()), literalOf((color shr 8 and 0xff).toLong()),
                literalOf((color and 0xff).toLong()), literalOf((color ushr 24) / 255.0),
            ),
        )

        fun rgb(block: ExpressionBuilder.() -> Unit): ExpressionBuilder =
            addArgument(ExpressionBuilder("rgb").apply(block).build())

        fun product(block: ExpressionBuilder.() -> Unit): ExpressionBuilder =
            addArgument(ExpressionBuilder("*").apply(block).build())

        /** One stop of an interpolation: the block adds its input and output. */
        fun stop(block: ExpressionBuilder.() -> Unit): ExpressionBuilder =
            apply { arguments.addAll(ExpressionBuilder("stop").apply(block).arguments) }

        fun build(): Expression = Expression(null, operator, arguments.toList())
    }

    /** The builder of "interpolate": its type (linear, exponential), input and stops. */
    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear(): InterpolatorBuilder = apply { addArgument(operation("linear")) }
    }

    companion object {
        internal fun literalOf(value: Any?) = Expression(value, null, emptyList())

        internal fun operation(operator: String, vararg arguments: Expression) =
            Expression(null, operator, arguments.toList())

        fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression =
            InterpolatorBuilder("interpolate").apply(block).build()

        fun exponential(block: ExpressionBuilder.() -> Unit): Expression =
            ExpressionBuilder("exponential").apply(block).build()

        /** Reads an expression written as JSON. */
        fun fromRaw(expression: String): Expression = fromJson(JSONTokener(expression).nextValue())

        private fun fromJson(value: Any?): Expression =
            if (value is JSONArray && value.length() > 0 && value.get(0) is String) {
                Expression(null, value.getString(0), (1 until value.length()).map { fromJson(value.get(it)) })
            } else {
                literalOf(if (value == JSONObject.NULL) null else value)
            }

        private fun jsonValue(value: Any?): String = when (value) {
            null -> "null"
            is String -> JSONObject.quote(value)
            is JSONArray, is JSONObject -> value.toString()
            else -> value.toString()
        }
    }
}
