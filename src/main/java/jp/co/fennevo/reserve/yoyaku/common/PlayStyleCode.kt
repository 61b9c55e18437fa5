/*
 * Pairs each constant with a string code and a separate Japanese label in valName, so one can
 * change without the other; all twelve codes are distinct. HalfPlay and OpenCompe share names with
 * ExcludeCode constants but have different codes.
 */
package jp.co.fennevo.reserve.yoyaku.common

enum class PlayStyleCode(val code: String, val valName: String) {
    Cart(code="1876", valName= "乗用カート"),
    Walk(code="1878", valName= "歩き"),
    Self(code="1873", valName= "セルフ"),
    Caddie(code="1874", valName= "キャディ"),
    HalfPlay(code="5372", valName= "0.5R"),
    OneAndMorePlay(code="5338", valName= "1.5R可"),
    TwoSome(code="1862", valName= "２サム保証"),
    StayPlan(code="3906", valName= "宿泊付き"),
    OpenCompe(code="2819", valName= "オープンコンペ"),
    TwoSets(code="2817", valName= "2サム予約可能コース"),
    SoloReserve(code="5393", valName= "1人予約"),
    throughPlay(code="50002", valName= "スループレー")}
