/*
 * Each provider pairs a string key with a numeric id, and ids do not follow declaration order:
 * InPost has ordinal 0 but id 2.
 */
package pl.velvirix.lib_common.model

enum class DeliveryPointsProvider (val key: String, val id: Int){
    InPost("InPost", 2),
    PolishPost("PocztaPolska", 1),
    Neonet("Neonet", 4),
}
