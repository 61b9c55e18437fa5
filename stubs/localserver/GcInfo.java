// Stand-in for the app's servers (localserver), not the real service. The golf course information
// API (the app's GcApi, https://api.service.example/v1/gc/{id}[/part]): each reply is computed from
// the DataSet course, with the keys of the app's core/swagger/models Gc*Response classes.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import localserver.DataSet.Course;

/**
 * Most of the fields in these replies are the same for every course, such as opening hours,
 * facilities, rental, cancellation, the designer and the corona block. Only the name, address,
 * rate and access vary per course, along with a few numbers taken from the course id.
 */
final class GcInfo {
    private GcInfo() {}

    static final String PREFIX = "/v1/gc/";

    /** Answers /v1/gc/{id} and /v1/gc/{id}/{part}; false (404) for an unknown course or part. */
    static boolean reply(HttpExchange ex, String path) throws IOException {
        String[] seg = path.substring(PREFIX.length()).split("/");
        Course c = DataSet.course(seg[0]);
        if (c == null || seg.length > 2) return false;
        Object body = seg.length == 1 ? overview(c) : part(c, seg[1]);
        if (body == null) return false;
        LocalServer.json(ex, body);
        return true;
    }

    static Map<String, Object> overview(Course c) {
        return Search.m("gcId", c.id, "gcName", c.name, "picture", List.of("https://img.example/resource/reserve/course/" + c.id + ".jpg"),
            "pointFlag", 1, "couponFlag", Search.couponFor(c) ? 1 : 0, "reviewTotal", c.rate, "catchCopy", c.copy, "conditionDetail", "",
            "access", Search.m("stateName", c.prefName, "road", Search.accessInfo(c)), "bunnerImg", "",
            "transferUrl", "https://booking.example/golf-course/detail/" + c.id + "/",
            "corona", Search.m("dispFlag", 1, "gcMask", 1, "gcTemp", 1, "gcVentilation", 1, "gcDisinfection", 1, "gcSplash", 1,
                "gcStarttime", 0, "gcMeal", 1, "gcBath", 1, "gcCheckinout", 0, "customerTemp", 1, "customerAlcohol", 1, "customerBag", 0,
                "customerBunker", 0, "customerOnegrip", 0, "updDate", "2025-01-06", "gcAlc", 1, "customerMask", 1));
    }

    static Object part(Course c, String name) {
        boolean caddie = false, night = false;
        int minPrice = Integer.MAX_VALUE;
        for (DataSet.Plan p : c.plans) { caddie |= p.caddie == 1; night |= p.codes.contains("50200"); minPrice = Math.min(minPrice, p.weekdayPrice); }
        Object value = switch (name) {
            case "basic" -> Search.m("holidayDetail", "無休", "isPremium", c.rate >= 4.5 ? 1 : 0, "openDate", (1960 + c.id % 40) + "-04-01",
                "openTime", Search.m("normal", "6:30", "summer", "6:00", "winter", "7:00"),
                "reservationStartDate", Search.m("workday", Search.m("type", 1, "value", c.reservationDays),
                    "saturday", Search.m("type", 1, "value", c.reservationDays), "holiday", Search.m("type", 1, "value", c.reservationDays)),
                "winterClose", Search.m("flag", 0, "startMonth", "", "endMonth", ""),
                "creditCard", List.of("VISA", "JCB", "Master"), "delivery", List.of("ヤマト運輸"),
                "juniorPlay", Search.m("flag", 1, "applicationCondition", "小学生以上", "fee", 3000, "withParentsFlag", 1),
                "competition", Search.m("holidayFlag", 1, "holidayCondition", "3組以上", "buspackFlag", 0, "partyFee", 3000, "scoreFlag", 1,
                    "totalMethod", List.of("ダブルペリア", "新ペリア")),
                "rule", Search.m("clubHouse", "ジャケット着用", "round", "襟付きシャツ着用", "shoeSoftspike", 1, "shoeMetalspike", 0, "shoeSpikeless", 1));
            case "summary" -> Search.m("hole", Search.m("count", 18, "parCount", 72), "courseTypeName", courseTypeName(c.type),
                "courseRate", List.of(String.valueOf(c.rate)), "roundStyle", Search.m("name", caddie ? "キャディ付・セルフ" : "セルフ", "detail", ""),
                "night", Search.m("type", night ? 1 : 0, "detail", night ? List.of("16:00〜21:00") : List.of()),
                "cart", Search.m("list", List.of("乗用カート"), "handlingType", 1, "inCourseType", 0, "scoreFlag", 1, "gpsFlag", 1),
                "restRoom", Search.m("count", 2, "detail", List.of("OUT 5番", "IN 14番"), "remarks", ""), "designerName", "架空 設計");
            case "access" -> Search.m("zip", c.zip, "stateName", c.prefName, "address", c.address, "latitude", String.valueOf(c.lat),
                "longitude", String.valueOf(c.lng), "tel", c.tel, "fax", c.tel, "road", List.of(Search.accessInfo(c)),
                "roadDetail", c.ic().name + "から約" + c.icDistance + "km", "train", List.of("最寄駅からタクシー約15分"),
                "taxi", List.of("最寄駅から約3,000円"), "clubBus", "なし", "airplane", List.of());
            case "analysis" -> {
                // The analysis period is the twelve full months that end on the last day of the
                // previous month. Its scores come from the course rate, not from play data. For
                // rate 4.3, d is 1.6, so the base-85 score is 86.4.
                LocalDate to = LocalDate.now().withDayOfMonth(1).minusDays(1);
                List<Object> scores = new ArrayList<>();
                for (int base : new int[]{85, 86, 96, 106}) scores.add(score(c, base));
                yield Search.m("periodFrom", to.minusYears(1).plusDays(1).toString(), "periodTo", to.toString(),
                    "average", Search.m("score85", scores.get(0), "score86", scores.get(1), "score96", scores.get(2), "score106", scores.get(3)));
            }
            case "facility" -> Search.m(
                "practice", Search.m("type", 1, "spaceNo", 20, "distance", "200", "ball", Search.m("count", 24, "fee", 300, "type", 1),
                    "onGrassFlag", 0, "driverFlag", 1, "apploachFlag", 1, "bunkerFlag", 1),
                "bath", Search.m("type", 1, "hotSpringFlag", c.id % 2, "outdoorFlag", 0, "saunaFlag", 1, "powderRoomFlag", 1),
                "restaurant", Search.m("type", 1, "salesStart", "7:00", "salesEnd", "16:00", "lastOrder", "15:30", "morningFlag", 1,
                    "morningStart", "6:30", "morningEnd", "9:30", "morningLow", 800, "morningHigh", 1500, "lunchStart", "10:30",
                    "lunchEnd", "15:00", "lunchLow", 1200, "lunchHigh", 2500, "fourSeatsTableCount", 30, "speciality", "カツカレー",
                    "smorgasbordType", 0, "smokingType", 1),
                "competitionRoom", Search.m("type", 1, "playerMin", 12, "playerMax", 80, "fee", 0, "count", 2),
                "accommodation", Search.m("presenceFlag", 0));
            case "feature" -> Search.m("green", Search.m("count", 2, "grass", "ベント", "speed", "9.5"),
                "fairway", Search.m("grass", "高麗", "cut", List.of("ミディアム")), "rough", Search.m("grass", "野芝"),
                "hazard", Search.m("bunkerCount", 40 + c.id % 30, "pondHoleCount", c.id % 6), "distance", Search.m("regular", 6500 + c.id % 10 * 50));
            case "information" -> Search.m("announcement", c.copy, "notice", "");
            case "rental" -> Search.m("club", Search.m("flag", 1, "fee", 3000, "driver", "あり", "iron", "あり", "putter", "あり"),
                "shoe", Search.m("flag", 1, "fee", 500));
            case "etc" -> Search.m("entrustsPetFlag", 0, "roundWithPetFlag", 0, "dayCareCenterFlag", 0, "autoAdjustmentFlag", 1, "souvenir", "地元の銘菓");
            case "cancel" -> Search.m("message", "プレー日の3日前まで無料", "beforeWorkday", 3, "beforeHoliday", 3);
            case "course" -> List.of(nine(c, 1, "OUT"), nine(c, 2, "IN"));
            default -> null;
        };
        return value == null ? null : Search.m("gcId", c.id, name, value);
    }

    static String courseTypeName(String type) {
        return switch (type) { case "1866" -> "丘陵"; case "1867" -> "山岳"; case "1868" -> "林間"; case "1869" -> "シーサイド"; case "1870" -> "河川敷"; default -> "その他"; };
    }

    static Map<String, Object> score(Course c, int base) {
        double d = (c.rate - 3.5) * 2;
        // the rates are fractions (0.5 is 50%), as the app's analysis graph reads them
        return Search.m("score", base + 3 - d, "putt", 33 + (base - 85) / 4.0, "fairway", (50 - (base - 85) / 2.0) / 100, "birdie", Math.max(0.1, 2.0 - (base - 85) / 10.0) / 100,
            "parOn", (40 - (base - 85) * 1.5) / 100, "national", Search.m("fairway", (48.0 - (base - 85) / 2.0) / 100, "birdie", Math.max(0.1, 1.8 - (base - 85) / 10.0) / 100,
                "parOn", (38 - (base - 85) * 1.5) / 100));
    }

    /** One nine (type 1 = OUT, 2 = IN): holes 1-9 or 10-18, pars 4 4 3 5 4 4 3 4 5. */
    static Map<String, Object> nine(Course c, int type, String name) {
        int[] pars = {4, 4, 3, 5, 4, 4, 3, 4, 5};
        List<Object> layout = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // For example, course 1001, hole 1 (par 4) gets 360 + (7007 + 13) % 40 = 380 yards.
            // The back tee is 20 yards longer, and the ladies' tee is 60 yards shorter.
            int hole = (type - 1) * 9 + i + 1, yard = pars[i] == 3 ? 160 : pars[i] == 4 ? 360 : 500;
            yard += (c.id * 7 + hole * 13) % 40;
            layout.add(Search.m("holeId", hole, "parCount", pars[i], "handicap", (hole * 7) % 18 + 1, "drivingFlag", i == 8 ? 1 : 0,
                "nearpinFlag", pars[i] == 3 && i < 4 ? 1 : 0,
                "masaImage", "https://img.example/resource/reserve/golfcourselayout/" + c.id + "/" + hole + ".jpg",
                "masaDescription", hole + "番 パー" + pars[i],
                "tee", List.of(Search.m("type", 1, "name", "バック", "yard", yard + 20), Search.m("type", 2, "name", "レギュラー", "yard", yard),
                    Search.m("type", 3, "name", "レディース", "yard", yard - 60))));
        }
        return Search.m("courseId", c.id * 10 + type, "courseName", "", "inout", Search.m("type", type, "holeCount", 9, "parCount", 36, "layout", layout));
    }
}
