package pl.syvelia.paymentsmobile.dotpay.enums;

/**
 * Instruction resource types parsed by InstructionResource.parseMimeType.
 */
public enum MimeType {
    APPLICATION_PDF,
    TEXT_HTML,
    TEL
}
