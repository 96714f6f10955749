package pl.velvirix.ui

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.R

/**
 * The design system's resources for code that works with Android resources (Views, drawables,
 * dimensionResource/colorResource): each entry names its resource in res.
 */
object XDResources {

    /**
     * Icons drawn from vector drawables; size is the icon's box, the number in its name.
     */
    enum class Icon(@DrawableRes val drawableRes: Int, val size: Dp) {
        AddressDetails24(R.drawable.ic_address_details_24, 24.dp),
        AppRating24(R.drawable.ic_app_rating_24, 24.dp),
        ArrowBack24(R.drawable.ic_arrow_back_24, 24.dp),
        ArrowDown16(R.drawable.ic_arrow_down_16, 16.dp),
        ArrowDown20(R.drawable.ic_arrow_down_20, 20.dp),
        ArrowDown24(R.drawable.ic_arrow_down_24, 24.dp),
        ArrowLeft24(R.drawable.ic_arrow_left_24, 24.dp),
        ArrowRight16(R.drawable.ic_arrow_right_16, 16.dp),
        ArrowRight20(R.drawable.ic_arrow_right_20, 20.dp),
        ArrowRight24(R.drawable.ic_arrow_right_24, 24.dp),
        ArrowUp16(R.drawable.ic_arrow_up_16, 16.dp),
        ArrowUp20(R.drawable.ic_arrow_up_20, 20.dp),
        ArrowUp24(R.drawable.ic_arrow_up_24, 24.dp),
        Barcode20(R.drawable.ic_barcode_20, 20.dp),
        Bars24(R.drawable.ic_bars_24, 24.dp),
        Basket24(R.drawable.ic_basket_24, 24.dp),
        BasketAdd16(R.drawable.ic_basket_add_16, 16.dp),
        BasketAdd20(R.drawable.ic_basket_add_20, 20.dp),
        BasketAdd24(R.drawable.ic_basket_add_24, 24.dp),
        BasketAdd32(R.drawable.ic_basket_add_32, 32.dp),
        BellNotifications24(R.drawable.ic_bell_notifications_24, 24.dp),
        BellNotifications24Solid(R.drawable.ic_bell_notifications_solid_24, 24.dp),
        Bin16(R.drawable.ic_bin_16, 16.dp),
        Bin20(R.drawable.ic_bin_20, 20.dp),
        Bin24(R.drawable.ic_bin_24, 24.dp),
        Bubble24(R.drawable.ic_bubble_24, 24.dp),
        BubbleQuestionMark24(R.drawable.ic_bubble_question_mark_24, 24.dp),
        Case24(R.drawable.ic_case_24, 24.dp),
        Category24(R.drawable.ic_category_24, 24.dp),
        Charger24(R.drawable.ic_charger_24, 24.dp),
        ChargerCrossed24(R.drawable.ic_charger_crossed_24, 24.dp),
        ChatAddImage32(R.drawable.ic_chat_add_image_32, 32.dp),
        ChatAddOrder32(R.drawable.ic_chat_add_order_32, 32.dp),
        ChatAddProduct32(R.drawable.ic_chat_add_product_32, 32.dp),
        ChatBubble24(R.drawable.ic_chat_bubble_24, 24.dp),
        Check16(R.drawable.ic_check_16, 16.dp),
        Check20(R.drawable.ic_check_20, 20.dp),
        CheckCircle20(R.drawable.ic_check_circle_20, 20.dp),
        CheckCircle24(R.drawable.ic_check_circle_24, 24.dp),
        CheckCircleSolid20(R.drawable.ic_check_circle_solid_20, 20.dp),
        CheckCircleSolid24(R.drawable.ic_check_circle_solid_24, 24.dp),
        CheckTiny20(R.drawable.ic_check_tiny_20, 20.dp),
        Checkbox24(R.drawable.ic_checkbox_24, 24.dp),
        CheckboxSelected24(R.drawable.ic_checkbox_selected_24, 24.dp),
        Checklist24(R.drawable.ic_checklist_24, 24.dp),
        ClearTextCircleSolid20(R.drawable.ic_clear_text_circle_solid_20, 20.dp),
        Clock24(R.drawable.ic_clock_24, 24.dp),
        ClockSolid20(R.drawable.ic_clock_solid_20, 20.dp),
        ClockTimeLasting20(R.drawable.ic_clock_time_lasting_20, 20.dp),
        ClockTimeLasting24(R.drawable.ic_clock_time_lasting_24, 24.dp),
        Close24(R.drawable.ic_close_24, 24.dp),
        Copy20(R.drawable.ic_copy_20, 20.dp),
        Copy24(R.drawable.ic_copy_24, 24.dp),
        Cross16(R.drawable.ic_cross_16, 16.dp),
        Cross20(R.drawable.ic_cross_20, 20.dp),
        Cross24(R.drawable.ic_cross_24, 24.dp),
        CrossCircle20(R.drawable.ic_cross_circle_20, 20.dp),
        DangerCircleSolid20(R.drawable.ic_danger_circle_solid_20, 20.dp),
        DangerCircleSolid24(R.drawable.ic_danger_circle_solid_24, 24.dp),
        Department24(R.drawable.ic_department_24, 24.dp),
        Discount24(R.drawable.ic_discount_24, 24.dp),
        DotsCircleSolid24(R.drawable.ic_dots_circle_solid_24, 24.dp),
        DownloadFile24(R.drawable.ic_download_file_24, 24.dp),
        Dropdown16(R.drawable.ic_dropdown_16, 16.dp),
        Email20(R.drawable.ic_email_20, 20.dp),
        Email24(R.drawable.ic_email_24, 24.dp),
        EmailSent24(R.drawable.ic_email_sent_24, 24.dp),
        Exit16(R.drawable.ic_exit_16, 16.dp),
        Exit20(R.drawable.ic_exit_20, 20.dp),
        Exit24(R.drawable.ic_exit_24, 24.dp),
        ExternalLink20(R.drawable.ic_external_link_20, 20.dp),
        ExternalLink24(R.drawable.ic_external_link_24, 24.dp),
        Eye24(R.drawable.ic_eye_24, 24.dp),
        EyeOff24(R.drawable.ic_eye_off_24, 24.dp),
        FaqBubble24(R.drawable.ic_faq_bubble_24, 24.dp),
        Filter24(R.drawable.ic_filter_24, 24.dp),
        Fingerprint24(R.drawable.ic_fingerprint_24, 24.dp),
        FlashSolid24(R.drawable.ic_flash_solid_24, 24.dp),
        GiftCard24(R.drawable.ic_gift_card_24, 24.dp),
        Globe24(R.drawable.ic_globe_24, 24.dp),
        Headphones24(R.drawable.ic_headphones_24, 24.dp),
        HeadphonesSolid24(R.drawable.ic_headphones_solid_24, 24.dp),
        Heart24(R.drawable.ic_heart_24, 24.dp),
        HeartSolid24(R.drawable.ic_heart_solid_24, 24.dp),
        InfoCircle16(R.drawable.ic_info_circle_16, 16.dp),
        InfoCircle20(R.drawable.ic_info_circle_20, 20.dp),
        InfoCircle24(R.drawable.ic_info_circle_24, 24.dp),
        InfoCircleSolid20(R.drawable.ic_info_circle_solid_20, 20.dp),
        Installments24(R.drawable.ic_installments_24, 24.dp),
        InvoicePaper24(R.drawable.ic_invoice_paper_24, 24.dp),
        Key24(R.drawable.ic_key_24, 24.dp),
        Laptop24(R.drawable.ic_laptop_24, 24.dp),
        LeftLongArrow24(R.drawable.ic_left_long_arrow_24, 24.dp),
        Loader20(R.drawable.ic_loader_20, 20.dp),
        Loader24(R.drawable.ic_loader_24, 24.dp),
        Loader32(R.drawable.ic_loader_32, 32.dp),
        Locate20(R.drawable.ic_locate_20, 20.dp),
        Locate24(R.drawable.ic_locate_24, 24.dp),
        Location24(R.drawable.ic_location_24, 24.dp),
        Lock24(R.drawable.ic_lock_24, 24.dp),
        Loupe20(R.drawable.ic_loupe_20, 20.dp),
        Loupe24(R.drawable.ic_loupe_24, 24.dp),
        Medal32(R.drawable.ic_medal_32, 32.dp),
        Merge24(R.drawable.ic_merge_24, 24.dp),
        MergeSolid24(R.drawable.ic_merge_solid_24, 24.dp),
        MoreVertical20(R.drawable.ic_more_vertical_20, 20.dp),
        MoreVertical24(R.drawable.ic_more_vertical_24, 24.dp),
        Orders24(R.drawable.ic_orders_24, 24.dp),
        Package24(R.drawable.ic_package_24, 24.dp),
        PaperCard32(R.drawable.ic_paper_card_32, 32.dp),
        ParcelLocker24(R.drawable.ic_parcel_locker_24, 24.dp),
        Payment24(R.drawable.ic_payment_24, 24.dp),
        Pencil20(R.drawable.ic_pencil_20, 20.dp),
        Pencil24(R.drawable.ic_pencil_24, 24.dp),
        People32(R.drawable.ic_people_32, 32.dp),
        Phone24(R.drawable.ic_phone_24, 24.dp),
        Photo36020(R.drawable.ic_photo_360_20, 20.dp),
        Photo36032(R.drawable.ic_photo_360_32, 32.dp),
        PickUpPoint24(R.drawable.ic_pick_up_point_24, 24.dp),
        PlayCircle32(R.drawable.ic_play_circle_32, 32.dp),
        Plus16(R.drawable.ic_plus_16, 16.dp),
        Plus20(R.drawable.ic_plus_20, 20.dp),
        Plus24(R.drawable.ic_plus_24, 24.dp),
        Profile24(R.drawable.ic_profile_24, 24.dp),
        Promotion24(R.drawable.ic_promotion_24, 24.dp),
        RegularPrice24(R.drawable.ic_regular_price_24, 24.dp),
        Reset20(R.drawable.ic_reset_20, 20.dp),
        Reset24(R.drawable.ic_reset_24, 24.dp),
        Return24(R.drawable.ic_return_24, 24.dp),
        RightLongArrow24(R.drawable.ic_right_long_arrow_24, 24.dp),
        Salon24(R.drawable.ic_salon_24, 24.dp),
        SaveMoney32(R.drawable.ic_save_money_32, 32.dp),
        Scales24(R.drawable.ic_scales_24, 24.dp),
        ScalesSolid24(R.drawable.ic_scales_solid_24, 24.dp),
        Select16(R.drawable.ic_select_16, 16.dp),
        Send24(R.drawable.ic_send_24, 24.dp),
        SendSolid24(R.drawable.ic_send_solid_24, 24.dp),
        Settings24(R.drawable.ic_settings_24, 24.dp),
        Share24(R.drawable.ic_share_24, 24.dp),
        ShieldArrow24(R.drawable.ic_shield_arrow_24, 24.dp),
        ShieldLock24(R.drawable.ic_shield_lock_24, 24.dp),
        Sign24(R.drawable.ic_sign_24, 24.dp),
        Sort20(R.drawable.ic_sort_20, 20.dp),
        Sort24(R.drawable.ic_sort_24, 24.dp),
        SuccessCircleSolid24(R.drawable.ic_success_circle_solid_24, 24.dp),
        Tag20(R.drawable.ic_tag_20, 20.dp),
        Tag24(R.drawable.ic_tag_24, 24.dp),
        ThumbDown24(R.drawable.ic_thumb_down_24, 24.dp),
        ThumbDownSolid24(R.drawable.ic_thumb_down_solid_24, 24.dp),
        ThumbUp24(R.drawable.ic_thumb_up_24, 24.dp),
        ThumbUpSolid24(R.drawable.ic_thumb_up_solid_24, 24.dp),
        Tools24(R.drawable.ic_tools_24, 24.dp),
        Truck24(R.drawable.ic_truck_24, 24.dp),
        TruckFast24(R.drawable.ic_truck_fast_24, 24.dp),
        Unbox20(R.drawable.ic_unbox_20, 20.dp),
        UploadFile24(R.drawable.ic_upload_file_24, 24.dp),
        Wallet24(R.drawable.ic_wallet_24, 24.dp),
        Wand24(R.drawable.ic_wand_24, 24.dp),
        WarningTriangle20(R.drawable.ic_warning_triangle_20, 20.dp),
        WarningTriangleSolid20(R.drawable.ic_warning_triangle_solid_20, 20.dp),
        Whatsapp24(R.drawable.ic_whatsapp_24, 24.dp);

        @get:DrawableRes
        val resId: Int get() = drawableRes

        val painter: Painter
            @Composable
            get() = painterResource(drawableRes)
    }

    /**
     * Palette shades as colour resources, for code outside Compose.
     */
    enum class Color(@ColorRes val resId: Int) {
        Black(R.color.black),
        Brand100(R.color.brand_100),
        Brand2100(R.color.brand2_100),
        Brand2800(R.color.brand2_800),
        Brand3100(R.color.brand3_100),
        Brand3800(R.color.brand3_800),
        Brand4700(R.color.brand4_700),
        Brand5100(R.color.brand5_100),
        Brand5800(R.color.brand5_800),
        Brand700(R.color.brand_700),
        Brand800(R.color.brand_800),
        Brand900(R.color.brand_900),
        Danger700(R.color.danger_700),
        Danger800(R.color.danger_800),
        Info700(R.color.info_700),
        Info800(R.color.info_800),
        Neutral50(R.color.neutral_50),
        Neutral100(R.color.neutral_100),
        Neutral200(R.color.neutral_200),
        Neutral300(R.color.neutral_300),
        Neutral400(R.color.neutral_400),
        Neutral500(R.color.neutral_500),
        Neutral600(R.color.neutral_600),
        Neutral700(R.color.neutral_700),
        Neutral900(R.color.neutral_900),
        Success700(R.color.success_700),
        Success800(R.color.success_800),
        Success900(R.color.success_900),
        Warning700(R.color.warning_700),
        Warning800(R.color.warning_800),
        White(R.color.white);
    }

    /**
     * The palettes of XDThemeValues.colorPalette, by name (see toXDThemeColorPalette).
     */
    enum class ColorPalette {
        Black,
        White,
        Neutral,
        Success,
        Info,
        Warning,
        Danger,
        Brand,
        Brand2,
        Brand3,
        Brand4,
        Brand5,
        Brand6,
    }

    /**
     * Text sizes with their line heights, as dimension resources in sp.
     */
    enum class Typography(@DimenRes val fontSizeRes: Int, @DimenRes val lineHeightRes: Int) {
        FontSize4XS(R.dimen.font_size_4xs, R.dimen.line_height_4xs),
        FontSize3XS(R.dimen.font_size_3xs, R.dimen.line_height_3xs),
        FontSizeXS(R.dimen.font_size_xs, R.dimen.line_height_xs),
        FontSizeS(R.dimen.font_size_s, R.dimen.line_height_s),
        FontSizeM(R.dimen.font_size_m, R.dimen.line_height_m),
        FontSizeL(R.dimen.font_size_l, R.dimen.line_height_l),
        FontSizeXL(R.dimen.font_size_xl, R.dimen.line_height_xl),
    }

    /**
     * Opacities as integer resources on the 0..255 alpha scale.
     */
    enum class Opacity(@IntegerRes val resId: Int) {
        Opacity0(R.integer.opacity_0),
        Opacity4(R.integer.opacity_4),
        Opacity8(R.integer.opacity_8),
        Opacity12(R.integer.opacity_12),
        Opacity16(R.integer.opacity_16),
        Opacity32(R.integer.opacity_32),
        Opacity48(R.integer.opacity_48),
        Opacity64(R.integer.opacity_64),
        Opacity80(R.integer.opacity_80),
        Opacity100(R.integer.opacity_100),
    }

    /**
     * Corner radii as dimension resources.
     */
    enum class Radius(@DimenRes val resId: Int) {
        Radius0(R.dimen.radius_0),
        Radius2(R.dimen.radius_2),
        Radius4(R.dimen.radius_4),
        Radius8(R.dimen.radius_8),
        Radius10(R.dimen.radius_10),
        Radius12(R.dimen.radius_12),
        Radius14(R.dimen.radius_14),
        Radius16(R.dimen.radius_16),
        Radius18(R.dimen.radius_18),
        Radius20(R.dimen.radius_20),
        Radius24(R.dimen.radius_24),
        Radius28(R.dimen.radius_28),
        Radius100(R.dimen.radius_100),
    }

    /**
     * Shadow elevations as dimension resources.
     */
    enum class Shadow(@DimenRes val resId: Int) {
        Shadow2(R.dimen.shadow_02),
        Shadow4(R.dimen.shadow_04),
        Shadow8(R.dimen.shadow_08),
    }

    enum class BorderStyle {
        Solid,
        Dashed,
    }

    /**
     * Borders by their use, each with its colour.
     */
    enum class Border(val color: Color) {
        Normal(Color.Neutral300),
    }
}
