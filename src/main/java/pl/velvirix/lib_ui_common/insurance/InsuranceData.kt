/*
 * Carries an insurance offer between Android components as a Parcelable tree: the offer holds a
 * warranty length and companies, each company holds documents, a selection mode and variants, and
 * each variant holds periods and extra coverage options. Every writeToParcel writes its fields in
 * a fixed order, with each list as an int count followed by its elements written inline. The
 * matching Creator reads them back in exactly that order. Enums travel as their names and are
 * rebuilt with valueOf, so writer and reader must agree field by field.
 */
package pl.velvirix.lib_ui_common.insurance

import android.os.Parcel
import android.os.Parcelable
import pl.velvirix.lib_service.model.PeriodDescriptionType

data class InsuranceData(
    val warrantyLength: Int,
    val companies: List<CompanyData>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceData> = InsuranceDataCreator()
    }

    data class CompanyData(
        val documents: List<DocumentData>,
        val name: String,
        val code: String,
        val selectionMode: SelectionMode,
        val variants: List<VariantData>,
        val numberOfTranches: Int
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CompanyData> = CompanyDataCreator()
        }

        override fun describeContents(): Int = 0

        // Same order as CompanyDataCreator reads: documents, name, code, selection mode, variants,
        // then numberOfTranches last.
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(documents.size)
                // Documents are written inline with no class header, so they can only be read back
                // by code that calls DocumentData.CREATOR directly, as CompanyDataCreator does.
                documents.forEach { it.writeToParcel(out, flags) }
                writeString(name)
                writeString(code)
                // Stored as the constant's name; CompanyDataCreator turns it back into a constant
                // with SelectionMode.valueOf.
                writeString(selectionMode.name)
                writeInt(variants.size)
                variants.forEach { it.writeToParcel(out, flags) }
                writeInt(numberOfTranches)
            }
        }

        data class DocumentData(
            val link: String,
            val name: String,
            val type: String
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DocumentData> = DocumentDataCreator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(link)
                    writeString(name)
                    writeString(type)
                }
            }
        }

        enum class SelectionMode {
            Single, Multiple
        }

        data class VariantData(
            val type: InsuranceVariant,
            val name: String,
            val code: String,
            val price: Double,
            val dailyPrice: Double,
            val periods: List<PeriodData>,
            val extraCoverageOptions: List<ExtraCoverageData>
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VariantData> = VariantDataCreator()

                /**
                 * Placeholder variant with blank texts, zero prices and no periods or extras; its
                 * type is a WartaTheft built from 0 and null.
                 */
                val empty = VariantData(
                    type = InsuranceVariant.WartaTheft(0, null),
                    name = "",
                    code = "",
                    price = 0.0,
                    dailyPrice = 0.0,
                    periods = emptyList(),
                    extraCoverageOptions = emptyList()
                )
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    // Unlike the other nested values, the variant type goes through
                    // writeParcelable, which writes its class name first so VariantDataCreator can
                    // rebuild whichever InsuranceVariant subtype was stored.
                    writeParcelable(type, flags)
                    writeString(name)
                    writeString(code)
                    writeDouble(price)
                    writeDouble(dailyPrice)
                    // Periods come first, then extra coverage options, each as a count followed by
                    // its elements; VariantDataCreator reads both blocks in this order.
                    writeInt(periods.size)
                    periods.forEach { it.writeToParcel(out, flags) }
                    writeInt(extraCoverageOptions.size)
                    extraCoverageOptions.forEach { it.writeToParcel(out, flags) }
                }
            }
        }

        data class PeriodData(
            val length: Int,
            val type: PeriodDescriptionType,
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PeriodData> = PeriodDataCreator()
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeInt(length)
                    // Enum written by name; PeriodDataCreator restores it with
                    // PeriodDescriptionType.valueOf.
                    writeString(type.name)
                }
            }
        }

        data class ExtraCoverageData(
            val description: String,
            val price: Double,
            val code: String,
            val periods: List<PeriodData>
        ) : Parcelable {

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ExtraCoverageData> = ExtraCoverageCreator()
                /**
                 * Placeholder extra coverage with blank texts, zero price and no periods.
                 */
                val empty = ExtraCoverageData(
                    description = "",
                    price = 0.0,
                    code = "",
                    periods = emptyList()
                )
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(description)
                    writeDouble(price)
                    writeString(code)
                    writeInt(periods.size)
                    periods.forEach { it.writeToParcel(out, flags) }
                }
            }
        }

        class DocumentDataCreator : Parcelable.Creator<DocumentData> {

            override fun createFromParcel(parcel: Parcel): DocumentData {
                return with(parcel) {
                    DocumentData(
                        readString()!!,
                        readString()!!,
                        readString()!!
                    )
                }
            }

            /**
             * Returns an array of the requested size filled with nulls, as the Creator contract
             * expects.
             */
            override fun newArray(size: Int): Array<DocumentData?> = arrayOfNulls(size)
        }

        class CompanyDataCreator : Parcelable.Creator<CompanyData> {

            override fun createFromParcel(parcel: Parcel): CompanyData {
                return with(parcel) {
                    // A count of 0 gives the empty range 1..0 and so an empty list, and a negative
                    // count does the same. A count of 3 gives 1..3 and three DocumentData reads,
                    // each consuming the next document from the parcel.
                    val documents = (1..readInt()).map {
                        DocumentData.CREATOR.createFromParcel(parcel)
                    }
                    val name = readString()!!
                    val code = readString()!!
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // SelectionMode constant.
                    val selectionMode = SelectionMode.valueOf(readString()!!)
                    val variants = (1..readInt()).map {
                        VariantData.CREATOR.createFromParcel(parcel)
                    }
                    // numberOfTranches is read as the last constructor argument, after the
                    // variants block, matching its place at the end of writeToParcel.
                    CompanyData(
                        documents,
                        name,
                        code,
                        selectionMode,
                        variants,
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<CompanyData?> = arrayOfNulls(size)
        }

        class VariantDataCreator : Parcelable.Creator<VariantData> {

            override fun createFromParcel(parcel: Parcel): VariantData {
                return with(parcel) {
                    // Reads the class name written by writeParcelable and loads the subtype with
                    // VariantData's class loader. readParcelable returns null when null was
                    // written, and the !! below turns that into a NullPointerException.
                    val type = readParcelable<InsuranceVariant>(
                        VariantData::class.java.classLoader
                    )
                    val name = readString()!!
                    val code = readString()!!
                    val price = readDouble()
                    val dailyPrice = readDouble()
                    // Periods are read before extras, mirroring VariantData.writeToParcel;
                    // swapping the two would misread every later field.
                    val periods = (1..readInt()).map {
                        PeriodData.CREATOR.createFromParcel(parcel)
                    }
                    val extra = (1..readInt()).map {
                        ExtraCoverageData.CREATOR.createFromParcel(parcel)
                    }
                    VariantData(
                        type!!, name, code, price, dailyPrice, periods, extra
                    )
                }
            }

            override fun newArray(size: Int): Array<VariantData?> = arrayOfNulls(size)
        }

        class PeriodDataCreator : Parcelable.Creator<PeriodData> {

            override fun createFromParcel(parcel: Parcel): PeriodData {
                return with(parcel) {
                    PeriodData(
                        readInt(),
                        PeriodDescriptionType.valueOf(readString()!!)
                    )
                }
            }

            override fun newArray(size: Int): Array<PeriodData?> = arrayOfNulls(size)
        }

        class ExtraCoverageCreator : Parcelable.Creator<ExtraCoverageData> {

            override fun createFromParcel(parcel: Parcel): ExtraCoverageData {
                return with(parcel) {
                    // Arguments are evaluated left to right, so description, price, code and the
                    // period count are read in the order ExtraCoverageData.writeToParcel wrote
                    // them.
                    ExtraCoverageData(
                        readString()!!,
                        readDouble(),
                        readString()!!,
                        (1..readInt()).map {
                            PeriodData.CREATOR.createFromParcel(parcel)
                        }
                    )
                }
            }

            override fun newArray(size: Int): Array<ExtraCoverageData?> = arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(warrantyLength)
            writeInt(companies.size)
            // Companies follow the warranty length and their count; each company writes its whole
            // subtree before the next one begins.
            companies.forEach { it.writeToParcel(out, flags) }
        }
    }

    class InsuranceDataCreator : Parcelable.Creator<InsuranceData> {

        override fun createFromParcel(parcel: Parcel): InsuranceData {
            return with(parcel) {
                // The positional warranty argument is evaluated before the named companies
                // argument, so warrantyLength is read first and then the company count. For
                // example, a count of 2 reads two full CompanyData blocks.
                InsuranceData(
                    readInt(),
                    companies = (1..readInt()).map {
                        CompanyData.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<InsuranceData?> = arrayOfNulls(size)
    }
}
