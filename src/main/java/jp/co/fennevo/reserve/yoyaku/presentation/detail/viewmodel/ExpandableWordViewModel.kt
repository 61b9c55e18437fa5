/*
 * Turns a GCFacility record into display text held in ObservableFields for data binding on a
 * facility detail screen. bind is the only public method: it fills the practice range, bath,
 * restaurant, competition and accommodation sections in turn. Private helpers do the formatting,
 * filling string-resource templates through the passed Context and returning an empty string when
 * a value is missing, zero or negative. Each public property is the same ObservableField instance
 * as its underscored private field, so a binding on it is notified whenever bind sets new text.
 * Nothing from the facility or context is kept after bind returns, so a later call with another
 * facility overwrites the fields section by section.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import jp.co.fennevo.reserve.yoyaku.R
import jp.co.fennevo.reserve.yoyaku.feature.entity.GCFacility
import timber.log.Timber

/**
 * Plain class, not an androidx ViewModel subclass; every field starts with a null value until bind
 * first runs, so a view bound before that sees null rather than an empty string.
 */
class ExpandableWordViewModel {

    // 画面表示用
    private val _practiceType = ObservableField<String>()
    private val _practiceSpace = ObservableField<String>()
    private val _practiceDistance = ObservableField<String>()
    private val _practiceBallFee = ObservableField<String>()
    private val _practiceBallType = ObservableField<String>()
    private val _practiceOnGrass = ObservableField<String>()

    private val _bathType = ObservableField<String>()

    private val _restaurantType = ObservableField<String>()
    private val _restaurantSales = ObservableField<String>()
    private val _restaurantMorning = ObservableField<String>()
    private val _restaurantLunch = ObservableField<String>()
    private val _restaurantLastOrder = ObservableField<String>()
    private val _restaurantFourSeats = ObservableField<String>()
    private val _restaurantSpeciality = ObservableField<String>()

    private val _competition = ObservableField<String>()
    private val _competitionPlayers = ObservableField<String>()
    private val _competitionFee = ObservableField<String>()
    private val _competitionCount = ObservableField<String>()

    // 宿泊
    private val _accommodation = ObservableField<String>()
    private val _accommodationType = ObservableField<String>()
    private val _accommodationSingle = ObservableField<String>()
    private val _accommodationDouble = ObservableField<String>()
    private val _accommodationTwin = ObservableField<String>()
    private val _accommodationEtc = ObservableField<String>()
    private val _accommodationSmoking = ObservableField<String>()
    private val _accommodationNoSmoking = ObservableField<String>()
    private val _accommodationCheckIn = ObservableField<String>()
    private val _accommodationCheckOut = ObservableField<String>()
    private val _accommodationCancel = ObservableField<String>()
    private val _accommodationBath = ObservableField<String>()

    /**
     * Each public property refers to the same object as its private counterpart, so views
     * observing it receive every set made inside bind.
     */
    val practiceType: ObservableField<String> = _practiceType
    val practiceSpace: ObservableField<String> = _practiceSpace
    val practiceDistance: ObservableField<String> = _practiceDistance
    val practiceBallFee: ObservableField<String> = _practiceBallFee
    val practiceBallType: ObservableField<String> = _practiceBallType
    val practiceOnGrass: ObservableField<String> = _practiceOnGrass

    val bathType: ObservableField<String> = _bathType

    val restaurantType: ObservableField<String> = _restaurantType
    val restaurantSales: ObservableField<String> = _restaurantSales
    val restaurantMorning: ObservableField<String> = _restaurantMorning
    val restaurantLunch: ObservableField<String> = _restaurantLunch
    val restaurantLastOrder: ObservableField<String> = _restaurantLastOrder
    val restaurantFourSeats: ObservableField<String> = _restaurantFourSeats
    val restaurantSpeciality: ObservableField<String> = _restaurantSpeciality

    val competition: ObservableField<String> = _competition
    val competitionPlayers: ObservableField<String> = _competitionPlayers
    val competitionFee: ObservableField<String> = _competitionFee
    val competitionCount: ObservableField<String> = _competitionCount

    // 宿泊
    val accommodation: ObservableField<String> = _accommodation
    val accommodationType: ObservableField<String> = _accommodationType
    val accommodationSingle: ObservableField<String> = _accommodationSingle
    val accommodationDouble: ObservableField<String> = _accommodationDouble
    val accommodationTwin: ObservableField<String> = _accommodationTwin
    val accommodationEtc: ObservableField<String> = _accommodationEtc
    val accommodationSmoking: ObservableField<String> = _accommodationSmoking
    val accommodationNoSmoking: ObservableField<String> = _accommodationNoSmoking
    val accommodationCheckIn: ObservableField<String> = _accommodationCheckIn
    val accommodationCheckOut: ObservableField<String> = _accommodationCheckOut
    val accommodationCancel: ObservableField<String> = _accommodationCancel
    val accommodationBath: ObservableField<String> = _accommodationBath

    /**
     * 営業時間
     */
    private fun salesHours(
        start: String,
        end: String
    ): String {
        // Builds the text by concatenation and emits the label only when at least one end is
        // given; for example start "9:00" and end "" gives "営業時間：9:00〜" with an open end, while
        // both empty gives "".
        var text = ""
        if (start.isNotEmpty() || end.isNotEmpty()) {
            text += "営業時間："
            text += "$start〜$end"
        }
        return text
    }

    /**
     * シングルルーム
     */
    private fun singleRoomText(
        count: Int,
        fee: Int,
        context: Context
    ): String {
        // Four cases keyed on which of count and fee are positive: both gives the template with
        // count and fee, count only gives the no-fee template, fee only gives the no-count
        // template, and neither gives "". Zero and negative values are treated alike as missing.
        return when {
            count > 0 && fee > 0 -> {
                context.getString(R.string.facility_single, count, fee)
            }
            count > 0 && fee <= 0 -> {
                context.getString(R.string.facility_single_nofee, count)
            }
            else -> {
                if (fee > 0) {
                    context.getString(R.string.facility_single_nocount, fee)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * ツインルーム
     */
    private fun twinRoomText(
        count: Int,
        fee: Int,
        context: Context
    ): String {
        // Same four-way choice as singleRoomText, using the twin-room templates.
        return when {
            count > 0 && fee > 0 -> {
                context.getString(R.string.facility_twin, count, fee)
            }
            count > 0 && fee <= 0 -> {
                context.getString(R.string.facility_twin_nofee, count)
            }
            else -> {
                if (fee > 0) {
                    context.getString(R.string.facility_twin_nocount, fee)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * ダブルルーム
     */
    private fun doubleRoomText(
        count: Int,
        fee: Int,
        context: Context
    ): String {
        // Same four-way choice as singleRoomText, using the double-room templates.
        return when {
            count > 0 && fee > 0 -> {
                context.getString(R.string.facility_double, count, fee)
            }
            count > 0 && fee <= 0 -> {
                context.getString(R.string.facility_double_nofee, count)
            }
            else -> {
                if (fee > 0) {
                    context.getString(R.string.facility_double_nocount, fee)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * レストランデータチェック
     */
    private fun isRestaurantEmpty(facility: GCFacility): Boolean {
        // True only when every restaurant string is empty and every restaurant number is zero or
        // below; a single filled value, such as a four-seat table count of 1, makes it false and
        // sends bind into the detailed formatting path.
        return (facility.restaurantSalesStart.isEmpty()
            && facility.restaurantSalesEnd.isEmpty()
            && facility.restaurantMorningStart.isEmpty()
            && facility.restaurantMorningEnd.isEmpty()
            && facility.restaurantMorningLow <= 0
            && facility.restaurantMorningHigh <= 0
            && facility.restaurantLunchStart.isEmpty()
            && facility.restaurantLunchEnd.isEmpty()
            && facility.restaurantLunchLow <= 0
            && facility.restaurantLunchHigh <= 0
            && facility.restaurantLastOrder.isEmpty()
            && facility.restaurantFourSeatsTableCount <= 0
            && facility.restaurantSpeciality.isEmpty())
    }

    /**
     * 練習場情報初期化
     */
    private fun clearPractice() {
        // Leaves _practiceType untouched, so callers set the practice heading first and then blank
        // the detail rows.
        _practiceSpace.set("")
        _practiceDistance.set("")
        _practiceBallFee.set("")
        _practiceBallType.set("")
        _practiceOnGrass.set("")
    }

    /**
     * レストラン情報初期化
     */
    private fun clearRestaurant() {
        // Leaves _restaurantType untouched; bind sets that heading itself before calling this.
        _restaurantSales.set("")
        _restaurantMorning.set("")
        _restaurantLunch.set("")
        _restaurantLastOrder.set("")
        _restaurantFourSeats.set("")
        _restaurantSpeciality.set("")
    }

    /**
     * ボールタイプ
     */
    private fun ballTypeText(
        type: Int,
        context: Context
    ): String {
        // Codes 0, 1 and 2 each pick a label resource that is inserted into the shared ball-type
        // template. bind calls this only for codes of zero or above, so negative codes become ""
        // without reaching the log below.
        return when (type) {
            0 -> {
                context.getString(
                    R.string.facility_ball_type,
                    context.getString(R.string.facility_ball_type_mix)
                )
            }
            1 -> {
                context.getString(
                    R.string.facility_ball_type,
                    context.getString(R.string.facility_ball_type_cource)
                )
            }
            2 -> {
                context.getString(
                    R.string.facility_ball_type,
                    context.getString(R.string.facility_ball_type_range)
                )
            }
            else -> {
                // Unknown codes, such as 5, are logged through Timber and produce an empty row
                // instead of an exception.
                Timber.e(String.format("非対応の使用ボール[%s]", type))
                ""
            }
        }
    }

    /**
     * 入浴区分
     */
    private fun bathTypeText(
        type: Int,
        tax: Int,
        context: Context
    ): String {
        // Codes 0 and 1 wrap the none and exists labels; code 2 builds an inner label first and
        // then wraps it in the bath-type template. Any other code returns "" without logging.
        return when (type) {
            0 -> {
                context.getString(
                    R.string.facility_bath_type,
                    context.getString(R.string.facility_bath_type_no)
                )
            }
            1 -> {
                context.getString(
                    R.string.facility_bath_type,
                    context.getString(R.string.facility_bath_type_exist)
                )
            }
            2 -> {
                // A tax of -1 selects the variant with no tax value; any other number, including
                // 0, is passed into the template as the tax amount.
                if (tax != -1) {
                    context.getString(
                        R.string.facility_bath_type,
                        context.getString(R.string.facility_bath_type_else, tax)
                    )
                } else {
                    context.getString(
                        R.string.facility_bath_type,
                        context.getString(R.string.facility_bath_type_else_not_tax)
                    )
                }
            }
            else -> ""
        }
    }

    /**
     * 利用者数
     */
    private fun userCountText(
        min: Int,
        max: Int
    ): String {
        // Prints only the bounds that are positive. min 2 and max 10 give "利用人数：2 〜 10人"; min 2
        // and max 0 give "利用人数：2人 〜"; min 0 and max 10 give "利用人数： 〜 10人"; both zero or below give
        // "".
        var text = ""

        if (min > 0 || max > 0) {
            text += "利用人数："
            if (min > 0) {
                text += "$min"
            }
            if (max > 0) {
                // With an upper bound the unit goes after the maximum.
                text += " 〜 $max" + "人"
            } else {
                // Without an upper bound the unit follows the minimum and the range is left open.
                text += "人 〜"
            }
        }

        return text
    }

    /**
     * その他のお部屋
     */
    private fun etcRoomText(
        name: String,
        count: Int,
        fee: Int,
        context: Context
    ): String {
        // isBlank also treats whitespace-only names as missing, so a fallback label from resources
        // is used as the room name.
        val roomName = if (name.isBlank()) {
            context.getString(R.string.facility_etc_blank)
        } else {
            name
        }
        // Same four-way count/fee choice as the other room helpers, with the room name passed as
        // the first template argument in every non-empty case.
        return when {
            count > 0 && fee > 0 -> {
                context.getString(R.string.facility_etc, roomName, count, fee)
            }
            count > 0 && fee <= 0 -> {
                context.getString(R.string.facility_etc_nofee, roomName, count)
            }
            else -> {
                if (fee > 0) {
                    context.getString(R.string.facility_etc_nocount, roomName, fee)
                } else {
                    ""
                }
            }
        }
    }

    /**
     * モーニング、ランチ
     */
    private fun morningLunchText(
        start: String,
        end: String,
        low: Int,
        high: Int,
        isMorning: Boolean,
        context: Context
    ): String {

        // 三桁毎コンマ区切り
        val stringLow = if (low > 0) String.format("%,d", low) else ""
        // Amounts of zero or below become "" here, so the later checks can test for missing prices
        // by string emptiness alone. Without an explicit Locale, String.format groups digits by
        // the default locale, so 1500 normally becomes "1,500".
        val stringHigh = if (high > 0) String.format("%,d", high) else ""

        // Returns early when neither time nor price is present, so the heading label is never
        // shown alone.
        if (start.isEmpty() && end.isEmpty() && stringLow.isEmpty() && stringHigh.isEmpty()) {
            return ""
        }

        // The heading resource is chosen by the isMorning flag; the times and prices are appended
        // to it by plain concatenation instead of resource placeholders.
        var text = context.getString(
            if (isMorning) {
                R.string.facility_morning
            } else {
                R.string.facility_lunch
            }
        )

        // 時間が入力されている場合は書式に時間を追加
        if (start.isNotEmpty() || end.isNotEmpty()) {
            // If only one end is given the other side is simply empty; start "7:00" and end ""
            // give "7:00 〜 ".
            text += start
            text += " 〜 "
            text += end
        }

        // 金額が一つでも入力されている場合は金額を追加
        if (stringLow.isNotEmpty() || stringHigh.isNotEmpty()) {
            text += "（料金："
            // With a low price the text reads "（料金：¥1,500 〜 ）" when the high price is missing;
            // with only a high price of 2000 the else branch gives "（料金： 〜 ¥2,000）", keeping the
            // yen sign next to whichever number is printed.
            if (stringLow.isNotEmpty()) {
                text += "¥"
                text += stringLow
                text += " 〜 "
            } else {
                text += " 〜 "
                text += "¥"
            }
            if (stringHigh.isNotEmpty()) {
                text += stringHigh
            }
            text += "）"
        }

        return text
    }

    /**
     * 芝から直接打てるか
     */
    private fun onGrassText(
        code: Int,
        context: Context
    ): String {
        // Flag 0 and 1 select the not-possible and possible labels inside the shared on-grass
        // template; bind skips negative flags, so only flags above 1 reach the logging branch.
        return when (code) {
            0 -> {
                context.getString(
                    R.string.facility_on_grass_flag,
                    context.getString(R.string.facility_on_grass_flag_ng)
                )
            }
            1 -> {
                context.getString(
                    R.string.facility_on_grass_flag,
                    context.getString(R.string.facility_on_grass_flag_ok)
                )
            }
            else -> {
                Timber.e(String.format("非対応の芝から直接打てる[%s]", code))
                ""
            }
        }
    }

    /**
     * Fills every section from the facility in a fixed order; the only field that depends on
     * another within this method is _competition, which is written twice. Context must be able to
     * resolve the string resources used by the helpers.
     */
    fun bind(
        gcFacility: GCFacility,
        context: Context
    ) {
        // 練習場
        when (gcFacility.practiceType) {
            // なし
            0 -> {
                // Practice code 0 and code 3 share the same shape: set the heading, then blank all
                // detail rows.
                _practiceType.set(context.getString(R.string.facility_practice_type_no))
                clearPractice()
            }
            // あり
            1 -> {
                _practiceType.set(context.getString(R.string.facility_practice_type_exist))

                // 打席数
                if (gcFacility.practiceSpaceNo > 0) {
                    // Each practice detail is formatted on its own, so any mix of present and
                    // missing values can appear; a missing value sets "" so text from an earlier
                    // bind does not remain.
                    _practiceSpace.set(
                        context.getString(
                            R.string.facility_spece_no,
                            gcFacility.practiceSpaceNo
                        )
                    )
                } else {
                    _practiceSpace.set("")
                }

                // 距離
                if (gcFacility.practiceDistance.isNotEmpty()) {
                    _practiceDistance.set(
                        context.getString(
                            R.string.facility_distance,
                            gcFacility.practiceDistance
                        )
                    )
                } else {
                    // This branch runs only when the distance is empty, so the field is set to
                    // that empty string.
                    _practiceDistance.set(gcFacility.practiceDistance)
                }

                // ボール価格・数
                if (gcFacility.practiceBallFee > 0 && gcFacility.practiceBallCount > 0) {
                    // The fee row needs both a positive fee and a positive ball count; if either
                    // is zero or below, the whole row is blank.
                    _practiceBallFee.set(
                        context.getString(
                            R.string.facility_ball_fee_count,
                            gcFacility.practiceBallFee,
                            gcFacility.practiceBallCount
                        )
                    )
                } else {
                    _practiceBallFee.set("")
                }

                // 使用ボール
                if (gcFacility.practiceBallType >= 0) {
                    // Negative ball-type codes are treated as unset and blanked without calling
                    // the helper.
                    _practiceBallType.set(ballTypeText(gcFacility.practiceBallType, context))
                } else {
                    _practiceBallType.set("")
                }

                // 芝から直接
                if (gcFacility.practiceOnGrassFlag >= 0) {
                    _practiceOnGrass.set(onGrassText(gcFacility.practiceOnGrassFlag, context))
                } else {
                    _practiceOnGrass.set("")
                }
            }
            // 工事中
            3 -> {
                _practiceType.set(context.getString(R.string.facility_practice_type_under_construction))
                clearPractice()
            }
            else -> {
                // Unknown practice codes, such as 2, are only logged; no practice field is set, so
                // they keep whatever an earlier bind stored, or null on the first call.
                Timber.e(String.format("非対応の練習場区分[%d]", gcFacility.practiceType))
            }
        }

        // 入浴施設
        val bath = when (gcFacility.bathType) {
            // Only 0 and 2 have their own labels; every other code, including 1 and negative
            // values, shows the exists label.
            0 -> {
                context.getString(R.string.facility_bath_type_no)
            }
            2 -> {
                context.getString(R.string.facility_bath_type_shower)
            }
            else -> {
                context.getString(R.string.facility_bath_type_exist)
            }
        }
        _bathType.set(bath)

        // レストラン
        if (gcFacility.restaurantType == 1
        ) {
            // Type 1 shows the exists heading, and the detail rows are formatted only when
            // isRestaurantEmpty finds at least one value.
            _restaurantType.set(context.getString(R.string.facility_restaurant_type_exist))
            // Each restaurant row below is set individually, so a row with no data becomes ""
            // while its neighbours keep their text.
            if (!isRestaurantEmpty(gcFacility)) {
                // 営業時間
                _restaurantSales.set(
                    salesHours(
                        gcFacility.restaurantSalesStart,
                        gcFacility.restaurantSalesEnd
                    )
                )
                // モーニング
                _restaurantMorning.set(
                    morningLunchText(
                        gcFacility.restaurantMorningStart,
                        gcFacility.restaurantMorningEnd,
                        gcFacility.restaurantMorningLow,
                        gcFacility.restaurantMorningHigh,
                        true,
                        context
                    )
                )
                // ランチ
                _restaurantLunch.set(
                    morningLunchText(
                        gcFacility.restaurantLunchStart,
                        gcFacility.restaurantLunchEnd,
                        gcFacility.restaurantLunchLow,
                        gcFacility.restaurantLunchHigh,
                        false,
                        context
                    )
                )

                // ラストオーダー
                if (gcFacility.restaurantLastOrder.isNotEmpty()) {
                    _restaurantLastOrder.set(
                        context.getString(
                            R.string.facility_last_order,
                            gcFacility.restaurantLastOrder
                        )
                    )
                } else {
                    _restaurantLastOrder.set("")
                }

                // 4人掛けテーブル
                if (gcFacility.restaurantFourSeatsTableCount > 0) {
                    _restaurantFourSeats.set(
                        context.getString(
                            R.string.facility_four_seats_table_count,
                            gcFacility.restaurantFourSeatsTableCount
                        )
                    )
                } else {
                    _restaurantFourSeats.set("")
                }

                // 名物
                if (gcFacility.restaurantSpeciality.isNotEmpty()) {
                    _restaurantSpeciality.set(
                        context.getString(
                            R.string.facility_speciality,
                            gcFacility.restaurantSpeciality
                        )
                    )
                } else {
                    _restaurantSpeciality.set("")
                }
            } else {
                // A restaurant marked as present but with no data at all shows just the heading
                // with every detail row cleared.
                clearRestaurant()
            }
        } else {
            // Codes other than 0 and 1, such as 2, still show the exists heading but take this
            // branch, so no detail rows are shown for them.
            val type = if (gcFacility.restaurantType == 0) {
                R.string.facility_restaurant_type_no
            } else {
                R.string.facility_restaurant_type_exist
            }
            _restaurantType.set(context.getString(type))
            clearRestaurant()
        }

        // コンペ
        val compe = when (gcFacility.compeType) {
            // Codes other than 0 and 1 fall back to the inquiry label.
            0 -> {
                context.getString(R.string.facility_competition_no)
            }
            1 -> {
                context.getString(R.string.facility_competition_exist)
            }
            else -> {
                context.getString(R.string.facility_competition_inquiry)
            }
        }
        _competition.set(compe)

        // Overrides the heading with the inquiry label only when both player bounds are zero or
        // below and count and fee are both negative; for example max 0, min 0, count -1 and fee -1
        // gives inquiry even for compeType 0, but a count of 0 leaves the heading from the switch
        // above unchanged.
        if (gcFacility.compePlayerMax <= 0
            && gcFacility.compePlayerMin <= 0
            && gcFacility.compeCount < 0
            && gcFacility.compeFee < 0
        ) {
            // Replaces the value set just above, so this check must stay after the first
            // _competition.set.
            _competition.set(context.getString(R.string.facility_competition_inquiry))
        }

        // プレイヤー数
        _competitionPlayers.set(
            userCountText(
                gcFacility.compePlayerMin,
                gcFacility.compePlayerMax
            )
        )
        // 費用
        if (gcFacility.compeFee > 0) {
            // The player, fee and count rows are filled whatever the competition heading says,
            // each becoming "" when its value is zero or below.
            _competitionFee.set(
                context.getString(
                    R.string.facility_compe_fee,
                    gcFacility.compeFee
                )
            )
        } else {
            _competitionFee.set("")
        }
        // 予約可能数
        if (gcFacility.compeCount > 0) {
            _competitionCount.set(
                context.getString(
                    R.string.facility_compe_count,
                    gcFacility.compeCount
                )
            )
        } else {
            _competitionCount.set("")
        }

        // 宿泊
        if (gcFacility.accommodationPresenceFlag == 1) {
            // The heading reuses the same exists label resource as the bath section rather than a
            // separate accommodation string.
            _accommodation.set(context.getString(R.string.facility_bath_type_exist))

            // タイプ
            if (gcFacility.accommodationTypeName.isNotEmpty()) {
                // Each accommodation row is filled independently from its own source value, so
                // blank values only hide their own rows.
                _accommodationType.set(
                    context.getString(
                        R.string.facility_type,
                        gcFacility.accommodationTypeName
                    )
                )
            } else {
                _accommodationType.set("")
            }

            // シングル
            _accommodationSingle.set(
                singleRoomText(
                    gcFacility.accommodationSingleCount,
                    gcFacility.accommodationSingleFee,
                    context
                )
            )

            // ダブル
            _accommodationDouble.set(
                doubleRoomText(
                    gcFacility.accommodationDoubleCount,
                    gcFacility.accommodationDoubleFee,
                    context
                )
            )

            // ツイン
            _accommodationTwin.set(
                twinRoomText(
                    gcFacility.accommodationTwinCount,
                    gcFacility.accommodationTwinFee,
                    context
                )
            )

            // その他のお部屋
            _accommodationEtc.set(
                etcRoomText(
                    gcFacility.accommodationEtcName,
                    gcFacility.accommodationEtcCount,
                    gcFacility.accommodationEtcFee,
                    context
                )
            )

            // 喫煙
            if (gcFacility.accommodationSmokingCount > 0) {
                // Smoking and non-smoking counts are shown only when positive; zero blanks the
                // row.
                _accommodationSmoking.set(
                    context.getString(
                        R.string.facility_smoking,
                        gcFacility.accommodationSmokingCount
                    )
                )
            } else {
                _accommodationSmoking.set("")
            }

            // 禁煙
            if (gcFacility.accommodationNoSmokingCount > 0) {
                _accommodationNoSmoking.set(
                    context.getString(
                        R.string.facility_notsmoking,
                        gcFacility.accommodationNoSmokingCount
                    )
                )
            } else {
                _accommodationNoSmoking.set("")
            }

            // チェックイン開始時間
            if (gcFacility.accommodationCheckInStart.isNotBlank()) {
                // The check-in, check-out and cancellation texts use isNotBlank, so
                // whitespace-only input is treated as missing, unlike the isNotEmpty checks used
                // in the restaurant section.
                _accommodationCheckIn.set(
                    context.getString(
                        R.string.facility_checkin,
                        gcFacility.accommodationCheckInStart
                    )
                )
            } else {
                _accommodationCheckIn.set("")
            }

            // チェックアウト終了時間
            if (gcFacility.accommodationCheckOutEnd.isNotBlank()) {
                _accommodationCheckOut.set(
                    context.getString(
                        R.string.facility_checkout,
                        gcFacility.accommodationCheckOutEnd
                    )
                )
            } else {
                _accommodationCheckOut.set("")
            }

            // キャンセル料
            if (gcFacility.accommodationCancelText.isNotBlank()) {
                _accommodationCancel.set(
                    context.getString(
                        R.string.facility_cancel_text,
                        gcFacility.accommodationCancelText
                    )
                )
            } else {
                _accommodationCancel.set("")
            }

            // 宿泊の入浴施設
            _accommodationBath.set(
                bathTypeText(
                    gcFacility.accommodationBathType,
                    gcFacility.accommodationBathTax,
                    context
                )
            )
        } else {
            // Flag values of zero or below show the none label, while values above 1 leave the
            // heading itself empty.
            if (gcFacility.accommodationPresenceFlag <= 0) {
                _accommodation.set(context.getString(R.string.facility_bath_type_no))
            } else {
                _accommodation.set("")
            }
            // Every accommodation detail row is cleared in this branch so a previous bind's room,
            // time and bath text cannot remain on screen.
            _accommodationType.set("")
            _accommodationSingle.set("")
            _accommodationDouble.set("")
            _accommodationTwin.set("")
            _accommodationEtc.set("")
            _accommodationSmoking.set("")
            _accommodationNoSmoking.set("")
            _accommodationCheckIn.set("")
            _accommodationCheckOut.set("")
            _accommodationBath.set("")
            _accommodationCancel.set("")
        }
    }
}
