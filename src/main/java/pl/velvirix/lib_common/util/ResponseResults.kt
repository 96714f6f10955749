/*
 * Combines several already computed ResponseResult values into one. It fails fast on the first
 * Failure in argument order; otherwise it hands every Success value to a tuple builder or to a
 * caller's transform. The non-suspending zip functions run that final step through
 * ResponseResult.of, then throw any CancellationException that of reports as a Failure, so
 * cancellation escapes instead of becoming data. The suspending zipResult overloads take a
 * transform that itself returns a ResponseResult, call it directly and return its answer
 * unchanged, so anything it throws leaves the call. No state is kept between calls; each function
 * depends only on its arguments.
 */
package pl.velvirix.lib_common.util

import java.util.concurrent.CancellationException

/**
 * Every function here reads its inputs in the order result1, result2 and onward, and stops at the
 * first Failure. A Failure in result1 wins over any later Failure, and later inputs are never
 * inspected. For example, if result2 and result4 both fail, the returned Failure carries result2's
 * exception. Each Failure branch builds a new Failure with the same exception rather than
 * returning the input, because the declared result type differs from the input's type. Inputs are
 * plain values, so whatever produced them has already run; only the final combining step is
 * reached after all inputs prove to be Success.
 */
object ResponseResults {

    /**
     * Flattens multiple [ResponseResult] instances into single [Pair] object.
     */
    fun <T1, T2> zip2(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>
    ): ResponseResult<Pair<T1, T2>> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> ResponseResult.of {
                // The pair is built inside ResponseResult.of, and the also check looks at what of
                // returned. A Failure whose exception is a CancellationException is thrown rather
                // than returned; any other Failure, or a Success, is returned as is. In
                // kotlinx.coroutines on the JVM, CancellationException is an alias of this
                // java.util.concurrent class, so a coroutine cancelled during this step still sees
                // its cancellation propagate. Input Failures holding a CancellationException are
                // not rethrown, because the earlier branches only copy their exception into a new
                // Failure. Example: result1 = Success(1) and result2 = Success("a") give the block
                // value 1 to "a".
                result1.value to result2.value
            }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, R> zip2With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        transform: (T1, T2) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> ResponseResult.of {
                // transform runs only after both inputs are Success, and it runs inside
                // ResponseResult.of, so what of does with transform's value or exception decides
                // the outcome. The same CancellationException rethrow as in zip2 follows. With
                // result1 = Success(2), result2 = Success(3) and transform = { a, b -> a * b },
                // the block's value is 6. With result1 = Failure(e), transform is never called and
                // the answer carries e. Because transform is a plain, non-suspending function, it
                // cannot call suspending code; the suspending zipResult overloads exist only for
                // four to ten inputs.
                transform(result1.value, result2.value)
            }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
        }
    }

    /**
     * Flattens multiple [ResponseResult] instances into single [Triple] object.
     */
    fun <T1, T2, T3> zip3(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>
    ): ResponseResult<Triple<T1, T2, T3>> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> ResponseResult.of {
                    // Kotlin's standard Triple holds the three values in argument order as first,
                    // second and third. Since it is a data class, callers can destructure the
                    // Success value with val (a, b, c). The nested when checks result1, then
                    // result2, then result3, so reaching this block means all three were Success.
                    // As in the other zip functions, a CancellationException that of returns
                    // inside a Failure is thrown out of the call instead of being returned, so
                    // coroutine cancellation stays visible to the caller.
                    Triple(result1.value, result2.value, result3.value)
                }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, R> zip3With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        transform: (T1, T2, T3) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> ResponseResult.of {
                    // This is the three-input counterpart of zip2With. Each input must be Success
                    // before transform is applied, and it receives the values in parameter order,
                    // so its first parameter gets result1.value and its third gets result3.value.
                    // Example: Success("x"), Success(2) and Success(true) with transform = { s, n,
                    // f -> if (f) s.repeat(n) else s } give the block value "xx". If transform
                    // throws a CancellationException and of turns it into a Failure, the also
                    // check throws it again rather than returning it. A Failure in result2 returns
                    // before result3 is examined.
                    transform(result1.value, result2.value, result3.value)
                }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
            }
        }
    }

    /**
     * Kotlin's standard library stops at Triple, so this data class carries four values for zip4.
     * Being a data class, it gets equals, hashCode, toString, copy and component1 to component4,
     * which lets callers write val (a, b, c, d) = result.value. The component order follows the
     * declaration order first, second, third, fourth, which zip4 fills from result1 through
     * result4. Its properties are read-only, so a slot is not reassigned after construction,
     * though the values held can still be mutable objects. No type parameter has an upper bound,
     * so each defaults to Any? and nullable types are allowed.
     */
    data class Result4<T1, T2, T3, T4>(
        val first: T1,
        val second: T2,
        val third: T3,
        val fourth: T4
    )

    /**
     * Flattens multiple [ResponseResult] instances into single [Result4] object.
     */
    fun <T1, T2, T3, T4> zip4(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>
    ): ResponseResult<Result4<T1, T2, T3, T4>> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> ResponseResult.of {
                        // Named arguments tie each input to its slot, so reordering these lines
                        // cannot swap slots: first always takes result1.value and fourth takes
                        // result4.value. Construction happens inside ResponseResult.of, after all
                        // four inputs are known to be Success, and the CancellationException
                        // rethrow that follows matches the other zip functions. Example:
                        // Success(1), Success(2), Success(3) and Success(4) give the block value
                        // Result4(1, 2, 3, 4). If result3 is a Failure while result1 and result2
                        // are Success, its branch returns before this block, and result4 is never
                        // examined.
                        Result4(
                            first = result1.value,
                            second = result2.value,
                            third = result3.value,
                            fourth = result4.value
                        )
                    }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, T4, R> zip4With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        transform: (T1, T2, T3, T4) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> ResponseResult.of {
                        // This follows the same scheme as zip4, but the four values go to
                        // transform instead of a Result4, so no intermediate tuple is built.
                        // transform is evaluated inside ResponseResult.of, and a
                        // CancellationException that of reports as a Failure is thrown out.
                        // Example: four Success(10) inputs with transform = { a, b, c, d -> a + b
                        // + c + d } give the block value 40. The suspending zipResult for four
                        // inputs differs in three ways: its transform returns a ResponseResult
                        // itself, is not wrapped in of, and any exception it throws leaves the
                        // call directly.
                        transform(result1.value, result2.value, result3.value, result4.value)
                    }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                }
            }
        }
    }

    /**
     * This five-slot data class for zip5 works like Result4. It has read-only properties,
     * generated equals, hashCode, toString and copy, and component1 to component5 for
     * destructuring in the order first to fifth. Two Result5 instances are equal when all five
     * slots are equal under each value's own equals. The type parameters are independent and have
     * no upper bound, so each slot can hold a different type, including a nullable one.
     */
    data class Result5<T1, T2, T3, T4, T5>(
        val first: T1,
        val second: T2,
        val third: T3,
        val fourth: T4,
        val fifth: T5
    )

    /**
     * Flattens multiple [ResponseResult] instances into single [Result5] object.
     */
    fun <T1, T2, T3, T4, T5> zip5(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>
    ): ResponseResult<Result5<T1, T2, T3, T4, T5>> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> ResponseResult.of {
                            // This block is reached only when result1 through result5 are all
                            // Success; each earlier when returns the first Failure it meets. The
                            // Result5 is assembled inside ResponseResult.of with named arguments,
                            // mapping result1 to first through result5 to fifth. Example:
                            // Success('a'), Success(1), Success(2.0), Success("y") and
                            // Success("z") give Result5('a', 1, 2.0, "y", "z") as the block value.
                            // A CancellationException that of returns as a Failure is thrown by
                            // the also check, so cancellation is not hidden inside the returned
                            // value.
                            Result5(
                                first = result1.value,
                                second = result2.value,
                                third = result3.value,
                                fourth = result4.value,
                                fifth = result5.value
                            )
                        }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                    }
                }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, T4, T5, R> zip5With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        transform: (T1, T2, T3, T4, T5) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> ResponseResult.of {
                            // transform takes the five values by position: its first parameter
                            // receives result1.value and its fifth receives result5.value.
                            // Example: values 1, 2, 3, 4 and 5 with transform = { a, b, c, d, e ->
                            // listOf(a, b, c, d, e).sum() } make the block value 15. transform is
                            // not called at all when any input fails. As with the other With
                            // functions, it runs inside ResponseResult.of, and a
                            // CancellationException that comes back from of as a Failure is
                            // rethrown.
                            transform(
                                result1.value,
                                result2.value,
                                result3.value,
                                result4.value,
                                result5.value
                            )
                        }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                    }
                }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, T4, T5, T6, R> zip6With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        transform: (T1, T2, T3, T4, T5, T6) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> ResponseResult.of {
                                // No tuple-returning zip exists for six or more inputs, so callers
                                // combine such values only through a transform. The six nested
                                // when checks run in order from result1 to result6, and the first
                                // Failure's exception goes into the returned Failure. Example: if
                                // result1 to result5 are Success and result6 = Failure(e), the
                                // answer is a Failure with e, and transform is never called. When
                                // all six are Success, transform receives the values in parameter
                                // order inside ResponseResult.of, and the also check throws any
                                // CancellationException held in a Failure from of.
                                transform(
                                    result1.value,
                                    result2.value,
                                    result3.value,
                                    result4.value,
                                    result5.value,
                                    result6.value
                                )
                            }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                        }
                    }
                }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, T4, T5, T6, T7, R> zip7With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        transform: (T1, T2, T3, T4, T5, T6, T7) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> ResponseResult.of {
                                    // Seven inputs follow the same order and fail-fast rule: the
                                    // first Failure from result1 to result7 decides the answer,
                                    // and transform is skipped. When all are Success, transform is
                                    // applied to the seven values in parameter order inside
                                    // ResponseResult.of. Example: seven Success(true) inputs with
                                    // transform = { a, b, c, d, e, f, g -> a && b && c && d && e
                                    // && f && g } give the block value true. Changing result7 to
                                    // Success(false) gives false, while making it a Failure
                                    // returns that Failure before transform runs. The also check
                                    // rethrows a CancellationException that of reports as a
                                    // Failure.
                                    transform(
                                        result1.value,
                                        result2.value,
                                        result3.value,
                                        result4.value,
                                        result5.value,
                                        result6.value,
                                        result7.value
                                    )
                                }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, T4, T5, T6, T7, T8, R> zip8With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        result8: ResponseResult<T8>,
        transform: (T1, T2, T3, T4, T5, T6, T7, T8) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> when (result8) {
                                    is ResponseResult.Failure -> ResponseResult.Failure(result8.exception)
                                    is ResponseResult.Success -> ResponseResult.of {
                                        // Eight inputs use the same scheme. Each type parameter
                                        // from T1 to T8 is independent, so inputs of mixed types
                                        // combine without casts, and the compiler checks that
                                        // transform's parameter types match the inputs' value
                                        // types in order. A Failure returns at the depth where it
                                        // is found, so a Failure in result8 is noticed only after
                                        // result1 to result7 are confirmed Success. transform runs
                                        // inside ResponseResult.of, and a CancellationException
                                        // that of reports as a Failure is thrown out of zip8With
                                        // instead of being returned.
                                        transform(
                                            result1.value,
                                            result2.value,
                                            result3.value,
                                            result4.value,
                                            result5.value,
                                            result6.value,
                                            result7.value,
                                            result8.value
                                        )
                                    }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> zip9With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        result8: ResponseResult<T8>,
        result9: ResponseResult<T9>,
        transform: (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> when (result8) {
                                    is ResponseResult.Failure -> ResponseResult.Failure(result8.exception)
                                    is ResponseResult.Success -> when (result9) {
                                        is ResponseResult.Failure -> ResponseResult.Failure(result9.exception)
                                        is ResponseResult.Success -> ResponseResult.of {
                                            // Nine inputs use the same fail-fast chain. Editing
                                            // any With function here means keeping three things in
                                            // step: the when checks in order from result1 upward,
                                            // the transform call listing values in that same
                                            // order, and the also check after of that rethrows
                                            // CancellationException. Without that check, a
                                            // cancellation that of captured as a Failure would be
                                            // returned as an ordinary value. A caller could then
                                            // handle it like any failure, and the surrounding
                                            // coroutine code would not see the cancellation
                                            // thrown.
                                            transform(
                                                result1.value,
                                                result2.value,
                                                result3.value,
                                                result4.value,
                                                result5.value,
                                                result6.value,
                                                result7.value,
                                                result8.value,
                                                result9.value
                                            )
                                        }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Combines the values of multiple successful [ResponseResult] instances with [transform].
     */
    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> zip10With(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        result8: ResponseResult<T8>,
        result9: ResponseResult<T9>,
        result10: ResponseResult<T10>,
        transform: (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> R
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> when (result8) {
                                    is ResponseResult.Failure -> ResponseResult.Failure(result8.exception)
                                    is ResponseResult.Success -> when (result9) {
                                        is ResponseResult.Failure -> ResponseResult.Failure(result9.exception)
                                        is ResponseResult.Success -> when (result10) {
                                            is ResponseResult.Failure -> ResponseResult.Failure(result10.exception)
                                            is ResponseResult.Success -> ResponseResult.of {
                                                // Ten inputs is the most any function here accepts.
                                                // The suspending zipResult overload for ten inputs
                                                // checks the same chain but calls its suspending
                                                // transform directly and returns the ResponseResult
                                                // that transform produces. A Failure returned by
                                                // that transform passes through unchanged, and
                                                // neither of nor the CancellationException check
                                                // applies there. Here, by contrast, transform
                                                // returns a plain value, which is run through
                                                // ResponseResult.of and then checked for a captured
                                                // CancellationException. Example: ten Success(1)
                                                // inputs with a transform that sums its arguments
                                                // give the block value 10.
                                                transform(
                                                    result1.value,
                                                    result2.value,
                                                    result3.value,
                                                    result4.value,
                                                    result5.value,
                                                    result6.value,
                                                    result7.value,
                                                    result8.value,
                                                    result9.value,
                                                    result10.value
                                                )
                                            }.also { if (it is ResponseResult.Failure && it.exception is CancellationException) throw it.exception }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspend version of [zip4With]
     *
     * Function won't catch any exception, which is used in [transform] callback.
     * Thrown exceptions will throw out of this method.
     */
    suspend fun <T1, T2, T3, T4, R> zipResult(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        transform: suspend (T1, T2, T3, T4) -> ResponseResult<R>
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> transform(
                        result1.value,
                        result2.value,
                        result3.value,
                        result4.value
                    )
                }
            }
        }
    }

    /**
     * Suspend version of [zip5With]
     *
     * Function won't catch any exception, which is used in [transform] callback.
     * Thrown exceptions will throw out of this method.
     */
    suspend fun <T1, T2, T3, T4, T5, R> zipResult(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        transform: suspend (T1, T2, T3, T4, T5) -> ResponseResult<R>
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> transform(
                            result1.value,
                            result2.value,
                            result3.value,
                            result4.value,
                            result5.value
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspend version of [zip6With]
     *
     * Function won't catch any exception, which is used in [transform] callback.
     * Thrown exceptions will throw out of this method.
     */
    suspend fun <T1, T2, T3, T4, T5, T6, R> zipResult(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        transform: suspend (T1, T2, T3, T4, T5, T6) -> ResponseResult<R>
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> transform(
                                result1.value,
                                result2.value,
                                result3.value,
                                result4.value,
                                result5.value,
                                result6.value
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspend version of [zip7With]
     *
     * Function won't catch any exception, which is used in [transform] callback.
     * Thrown exceptions will throw out of this method.
     */
    suspend fun <T1, T2, T3, T4, T5, T6, T7, R> zipResult(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> ResponseResult<R>
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> transform(
                                    result1.value,
                                    result2.value,
                                    result3.value,
                                    result4.value,
                                    result5.value,
                                    result6.value,
                                    result7.value
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspend version of [zip8With]
     *
     * Function won't catch any exception, which is used in [transform] callback.
     * Thrown exceptions will throw out of this method.
     */
    suspend fun <T1, T2, T3, T4, T5, T6, T7, T8, R> zipResult(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        result8: ResponseResult<T8>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> ResponseResult<R>
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> when (result8) {
                                    is ResponseResult.Failure -> ResponseResult.Failure(result8.exception)
                                    is ResponseResult.Success -> transform(
                                        result1.value,
                                        result2.value,
                                        result3.value,
                                        result4.value,
                                        result5.value,
                                        result6.value,
                                        result7.value,
                                        result8.value
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspend version of [zip9With]
     *
     * Function won't catch any exception, which is used in [transform] callback.
     * Thrown exceptions will throw out of this method.
     */
    suspend fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> zipResult(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        result8: ResponseResult<T8>,
        result9: ResponseResult<T9>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> ResponseResult<R>
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> when (result8) {
                                    is ResponseResult.Failure -> ResponseResult.Failure(result8.exception)
                                    is ResponseResult.Success -> when (result9) {
                                        is ResponseResult.Failure -> ResponseResult.Failure(result9.exception)
                                        is ResponseResult.Success -> transform(
                                            result1.value,
                                            result2.value,
                                            result3.value,
                                            result4.value,
                                            result5.value,
                                            result6.value,
                                            result7.value,
                                            result8.value,
                                            result9.value
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspend version of [zip10With]
     *
     * Function won't catch any exception, which is used in [transform] callback.
     * Thrown exceptions will throw out of this method.
     */
    suspend fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> zipResult(
        result1: ResponseResult<T1>,
        result2: ResponseResult<T2>,
        result3: ResponseResult<T3>,
        result4: ResponseResult<T4>,
        result5: ResponseResult<T5>,
        result6: ResponseResult<T6>,
        result7: ResponseResult<T7>,
        result8: ResponseResult<T8>,
        result9: ResponseResult<T9>,
        result10: ResponseResult<T10>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> ResponseResult<R>
    ): ResponseResult<R> = when (result1) {
        is ResponseResult.Failure -> ResponseResult.Failure(result1.exception)
        is ResponseResult.Success -> when (result2) {
            is ResponseResult.Failure -> ResponseResult.Failure(result2.exception)
            is ResponseResult.Success -> when (result3) {
                is ResponseResult.Failure -> ResponseResult.Failure(result3.exception)
                is ResponseResult.Success -> when (result4) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result4.exception)
                    is ResponseResult.Success -> when (result5) {
                        is ResponseResult.Failure -> ResponseResult.Failure(result5.exception)
                        is ResponseResult.Success -> when (result6) {
                            is ResponseResult.Failure -> ResponseResult.Failure(result6.exception)
                            is ResponseResult.Success -> when (result7) {
                                is ResponseResult.Failure -> ResponseResult.Failure(result7.exception)
                                is ResponseResult.Success -> when (result8) {
                                    is ResponseResult.Failure -> ResponseResult.Failure(result8.exception)
                                    is ResponseResult.Success -> when (result9) {
                                        is ResponseResult.Failure -> ResponseResult.Failure(result9.exception)
                                        is ResponseResult.Success -> when (result10) {
                                            is ResponseResult.Failure -> ResponseResult.Failure(result10.exception)
                                            is ResponseResult.Success -> transform(
                                                result1.value,
                                                result2.value,
                                                result3.value,
                                                result4.value,
                                                result5.value,
                                                result6.value,
                                                result7.value,
                                                result8.value,
                                                result9.value,
                                                result10.value
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
