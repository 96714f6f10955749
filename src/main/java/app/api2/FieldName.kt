/*
 * Gives a fixed, closed set of field names, each a singleton object carrying the string used for
 * that field. Because the class is sealed, a when over FieldName can be exhaustive without an else
 * branch.
 */
package app.api2

sealed class FieldName(val value: String) {
    object AddressField : FieldName("Address")
    object AuthorEmailField : FieldName("AuthorEmail")
    object AuthorNameField : FieldName("AuthorName")
    object BodyField : FieldName("Body")
    object CityField : FieldName("City")
    object CurrentPasswordField : FieldName("CurrentPassword")
    object EmailField : FieldName("Email")
    object FirstNameField : FieldName("FirstName")
    object IdField : FieldName("Id")
    object LastNameField : FieldName("LastName")
    object LinesField : FieldName("Lines")
    object PartnerIdField : FieldName("PartnerId")
    object PasswordField : FieldName("Password")
    object PhoneNumberField : FieldName("PhoneNumber")
    object PostCodeField : FieldName("PostCode")
    object RatingField : FieldName("Rating")
    object RecipientNameField : FieldName("RecipientName")
    object RegisterUserField : FieldName("RegisterUser")
    object ResolveQuizField : FieldName("ResolveQuiz")
    object ResourceIdField : FieldName("ResourceId")
    /**
     * Unlike every other entry, this value starts with a lower-case letter, so a case-sensitive
     * match needs this exact string.
     */
    object SalesMasterAccountField : FieldName("salesMasterAccount")
    object TaxNumberField : FieldName("TaxNumber")
    object UsernameField : FieldName("Username")
}
