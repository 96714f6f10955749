/*
 * Describes one product review comment as it arrives in JSON: its text, author flags, votes,
 * photos and creation time.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * The Boolean fields and createTime are non-null and have no defaults, so decoding requires them.
 * The nullable fields accept null and may be absent. Decoding createTime needs the Moshi instance
 * to have an adapter for java.time.Instant.
 */
@JsonClass(generateAdapter = true)
public data class ReviewComment(
  @Json(name = "ProductId")
  public val productId: String?,
  @Json(name = "Id")
  public val id: String?,
  @Json(name = "AuthorName")
  public val authorName: String?,
  @Json(name = "IsRegisteredAuthor")
  public val isRegisteredAuthor: Boolean,
  @Json(name = "IsAdminAuthor")
  public val isAdminAuthor: Boolean,
  @Json(name = "CreateTime")
  public val createTime: Instant,
  @Json(name = "IsEditable")
  public val isEditable: Boolean,
  @Json(name = "IsVoteAllowed")
  public val isVoteAllowed: Boolean,
  @Json(name = "Body")
  public val body: String?,
  @Json(name = "Votes")
  public val votes: Votes?,
  @Json(name = "Photos")
  public val photos: List<ReviewPhoto>?,
  @Json(name = "IsConfirmedByPurchase")
  public val isConfirmedByPurchase: Boolean
)
