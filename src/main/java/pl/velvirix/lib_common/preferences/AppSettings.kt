package pl.velvirix.lib_common.preferences

interface AppSettings {
    var cloudMessagingTokenUpdate: Long
    var deviceRegistrationId: String?
    var optedForGeneral: Boolean
    var optedForHotshot: Boolean
    var optedForOrders: Boolean
    var optedForBox: Boolean
    var forcedPushUpdateForSalesforce: Boolean
}
