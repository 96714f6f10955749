/*
 * Declares an empty singleton object that holds no values.
 */
package pl.velvirix.feature.product.questions.ask_or_answer.composables

object ButtonDefaults
