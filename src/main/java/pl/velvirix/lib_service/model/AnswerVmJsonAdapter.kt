/*
 * Converts AnswerVm to and from a JSON object with seven capitalised keys, all required and
 * non-null. fromJson collects values into nullable locals while walking the keys in any order,
 * then constructs the instance after the closing brace. writeAnswerVm, which toJson calls, emits
 * the keys in a fixed order. The supplied Moshi must provide adapters for Instant, AuthorVm and
 * Votes, because they are requested when this adapter is built.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

class AnswerVmJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerVm>() {
    /**
     * The branch indexes in fromJson follow this order, so QuestionId is 4 and Votes is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id",
        "CreateTime", "Body", "IsVoteAllowed", "QuestionId", "Author", "Votes")

    /**
     * Shared by Id and QuestionId, which are both non-null integers.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val createTimeAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "createTime")

    private val bodyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "body")

    private val isVoteAllowedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isVoteAllowed")

    private val authorAdapter: JsonAdapter<AuthorVm> = moshi.adapter(AuthorVm::class.java,
        emptySet(), "author")

    private val votesAdapter: JsonAdapter<Votes> = moshi.adapter(Votes::class.java, emptySet(),
        "votes")

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(AnswerVm)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AnswerVm").append(')') }

    override fun fromJson(reader: JsonReader): AnswerVm {
        var id: Int? = null
        var createTime: Instant? = null
        var body: String? = null
        var isVoteAllowed: Boolean? = null
        var questionId: Int? = null
        var author: AuthorVm? = null
        var votes: Votes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws here instead of reaching the
                // missing-property check.
                0 -> id = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "Id", reader)
                1 -> createTime = createTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("createTime", "CreateTime", reader)
                2 -> body = bodyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("body", "Body", reader)
                3 -> isVoteAllowed = isVoteAllowedAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isVoteAllowed", "IsVoteAllowed", reader)
                // Read through idAdapter because QuestionId has the same Int type; there is no
                // separate adapter for it.
                4 -> questionId = idAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questionId", "QuestionId", reader)
                5 -> author = authorAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("author", "Author", reader)
                6 -> votes = votesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("votes", "Votes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, so an unknown key holding a nested
                    // object or array does not throw the loop out of step.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AnswerVm(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            createTime = createTime ?: throw Util.missingProperty("createTime", "CreateTime", reader),
            body = body ?: throw Util.missingProperty("body", "Body", reader),
            isVoteAllowed = isVoteAllowed ?: throw Util.missingProperty("isVoteAllowed",
                "IsVoteAllowed", reader),
            questionId = questionId ?: throw Util.missingProperty("questionId", "QuestionId", reader),
            author = author ?: throw Util.missingProperty("author", "Author", reader),
            votes = votes ?: throw Util.missingProperty("votes", "Votes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AnswerVm?) {
        writeAnswerVm(writer, value)
    }

    fun writeAnswerVm(writer: JsonWriter, vm: AnswerVm?) {
        // Rejects null; to write JSON null, wrap this adapter with nullSafe().
        if (vm == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write"
                + " nullable values.")
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, vm.id)
        writer.name("CreateTime")
        createTimeAdapter.toJson(writer, vm.createTime)
        writer.name("Body")
        bodyAdapter.toJson(writer, vm.body)
        writer.name("IsVoteAllowed")
        isVoteAllowedAdapter.toJson(writer, vm.isVoteAllowed)
        writer.name("QuestionId")
        idAdapter.toJson(writer, vm.questionId)
        writer.name("Author")
        authorAdapter.toJson(writer, vm.author)
        writer.name("Votes")
        votesAdapter.toJson(writer, vm.votes)
        writer.endObject()
    }
}
