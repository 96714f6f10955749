package app.validation

/**
 * Rule class is responsible for defining a rule that an input value should comply with.
 * The rule has a condition that the input value needs to satisfy, and an optional error.
 *
 * @property condition A function that takes the input value and returns a Boolean representing the validity of the input. This func should implement the 'rule'.
 * @property error An optional error of type ValidationError. This error is reported if the rule is not met.
 */
abstract class Rule<T>(
  val condition: (T) -> Boolean,
  val error: ValidationError?,
)
