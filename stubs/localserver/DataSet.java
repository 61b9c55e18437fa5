// Stand-in for the app's servers (localserver), not the real service. Holds the small made-up data
// set every reply is computed from: 11 golf courses in 3 prefectures (Chiba, Ibaraki, Hyogo), their
// plans and prices, highways and interchanges, coupons, reservations, recommended plans and banners,
// and the tee-time vacancy rule (computed from the date; holidays come from files/HolidayList.js).
package localserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The whole data set is fixed when the class loads, and no request ever changes it. Only the
 * holiday list is read from disk, and it is read again only when the file's modification time or
 * length changes.
 */
final class DataSet {
    private DataSet() {}

    static final class Course {
        final int id; final String name, kana, prefCode, prefName, areaCode, areaName, zip, address, tel;
        final double lat, lng, rate; final double[] subRates; // facilities, delicious, inexpensive, strategic, long, hard, hardGreen, large
        final String type, highwayId, icId; final double icDistance; final String[] services;
        final int bookings, reservationDays; final String copy;
        final List<Plan> plans = new ArrayList<>();
        Course(int id, String name, String kana, String prefCode, String prefName, String areaCode, String areaName,
               String zip, String address, String tel, double lat, double lng, double rate, double[] subRates,
               String type, String highwayId, String icId, double icDistance, String[] services, int bookings, String copy) {
            this.id = id; this.name = name; this.kana = kana; this.prefCode = prefCode; this.prefName = prefName;
            this.areaCode = areaCode; this.areaName = areaName; this.zip = zip; this.address = address; this.tel = tel;
            this.lat = lat; this.lng = lng; this.rate = rate; this.subRates = subRates; this.type = type;
            this.highwayId = highwayId; this.icId = icId; this.icDistance = icDistance; this.services = services;
            // Every course gets the same 90-day booking window. Each part of GcInfo's
            // reservationStartDate reports this value.
            this.bookings = bookings; this.reservationDays = 90; this.copy = copy;
        }
        Plan plan(int styleId) { for (Plan p : plans) if (p.styleId == styleId) return p; return null; }
        Highway highway() { return DataSet.highway(highwayId); }
        Ic ic() { return DataSet.ic(icId); }
    }

    static final class Plan {
        final Course course; final int styleId; final String name, shortName, annotation;
        final int weekdayPrice, holidayPrice, lunch, cart, caddie, twoSome, stay; final String roundNum;
        final int firstHour, lastHour; final Set<String> codes = new HashSet<>();
        Plan(Course course, int styleId, String name, String shortName, String annotation, int weekdayPrice, int holidayPrice,
             int lunch, int cart, int caddie, int twoSome, int stay, String roundNum, int firstHour, int lastHour, String... codes) {
            this.course = course; this.styleId = styleId; this.name = name; this.shortName = shortName; this.annotation = annotation;
            this.weekdayPrice = weekdayPrice; this.holidayPrice = holidayPrice; this.lunch = lunch; this.cart = cart;
            this.caddie = caddie; this.twoSome = twoSome; this.stay = stay; this.roundNum = roundNum;
            this.firstHour = firstHour; this.lastHour = lastHour;
            for (String c : codes) this.codes.add(c);
        }
        int price(LocalDate d) { return isHolidayOrWeekend(d) ? holidayPrice : weekdayPrice; }
        int excludeTax(LocalDate d) { return (int) Math.round(price(d) / 1.1); }
        /** Open tee times ("HH:mm") on that date for one of the two nines (0 = OUT, 1 = IN). */
        List<String> teeTimes(LocalDate d, int nine) {
            List<String> out = new ArrayList<>();
            LocalDate today = LocalDate.now();
            // Open slots are not looked up from stored bookings. They come from a hash of course,
            // plan, date, nine and time, so one date always gives the same slots, and a booking
            // never removes one. Today, past dates and dates beyond reservationDays get none.
            // Candidate times run every 8 minutes from firstHour to the end of lastHour. About 6
            // in 10 are open on a weekday and about 3 in 10 on a weekend or holiday.
            if (!d.isAfter(today) || d.isAfter(today.plusDays(course.reservationDays))) return out;
            int openOf10 = isHolidayOrWeekend(d) ? 3 : 6;
            for (int m = firstHour * 60; m < (lastHour + 1) * 60; m += 8) {
                String t = String.format("%02d:%02d", m / 60, m % 60);
                int h = (course.id + "/" + styleId + "/" + d + "/" + nine + "/" + t).hashCode();
                h ^= (h >>> 16); h *= 0x45d9f3b; h ^= (h >>> 16);
                if (Math.floorMod(h, 10) < openOf10) out.add(t);
            }
            return out;
        }
        List<String> allTeeTimes(LocalDate d) { List<String> l = new ArrayList<>(teeTimes(d, 0)); l.addAll(teeTimes(d, 1)); return l; }
        int vacancies(LocalDate d) { return allTeeTimes(d).size(); }
        boolean hasHour(LocalDate d, int hour) {
            for (String t : allTeeTimes(d)) if (Integer.parseInt(t.substring(0, 2)) == hour) return true;
            return false;
        }
    }

    static final class Highway { final String id, name; final String[] prefNames;
        Highway(String id, String name, String... prefNames) { this.id = id; this.name = name; this.prefNames = prefNames; } }
    static final class Ic { final String id, name, highwayId; final int order;
        Ic(String id, String name, String highwayId, int order) { this.id = id; this.name = name; this.highwayId = highwayId; this.order = order; } }

    static final List<Course> COURSES = new ArrayList<>();
    static final List<Highway> HIGHWAYS = List.of(
        new Highway("101", "館山自動車道", "千葉県"), new Highway("102", "東関東自動車道", "千葉県", "茨城県"),
        new Highway("103", "常磐自動車道", "茨城県"), new Highway("104", "中国自動車道", "兵庫県"));
    static final List<Ic> ICS = List.of(
        new Ic("10101", "市原IC", "101", 1), new Ic("10102", "木更津北IC", "101", 2), new Ic("10103", "君津IC", "101", 3),
        new Ic("10201", "成田IC", "102", 1), new Ic("10202", "潮来IC", "102", 2),
        new Ic("10301", "谷田部IC", "103", 1), new Ic("10302", "水戸IC", "103", 2),
        new Ic("10401", "西宮北IC", "104", 1), new Ic("10402", "吉川IC", "104", 2));

    // Search codes the plans carry (see the app's common/*Code.kt): 1876 cart, 1878 walk, 1873 self,
    // 1874 caddie, 1862 two-some, 50002 through play, 1864 lunch, 5364 just-before, 5519 discount,
    // 50200 nighter, 3910/5372 half play, 5337 competition.
    static {
        String kanto = "1194", kinki = "1213";
        Course c1 = add(new Course(1001, "房総ヒルズカントリークラブ", "ぼうそうひるずかんとりーくらぶ", "1199", "千葉県", kanto, "関東",
            "290-0001", "市原市架空町1-1", "0436-00-0001", 35.42, 140.16, 4.3, new double[]{4.2, 4.1, 3.9, 4.4, 4.0, 3.8, 4.0, 4.2},
            "1866", "101", "10101", 6.5, new String[]{"5404", "5400"}, 820, "都心から60分、戦略性の高い丘陵コース"));
        c1.plans.add(new Plan(c1, 50101, "【セルフ】乗用カート付き 18ホール", "セルフ18H", "昼食は各自", 7980, 13980, 0, 1, 0, 1, 0, "1", 6, 10, "1876", "1873", "1862"));
        c1.plans.add(new Plan(c1, 50102, "【昼食付き】セルフプレー 2サム保証", "昼食付セルフ", "昼食1ドリンク付き", 9980, 16480, 1, 1, 0, 1, 0, "1", 7, 9, "1876", "1873", "1862", "1864"));
        c1.plans.add(new Plan(c1, 50103, "【直前割】午後スループレー", "午後スルー", "スタート時間はお任せ", 5480, 8980, 0, 1, 0, 0, 0, "1", 11, 13, "1876", "1873", "50002", "5364", "5519"));
        Course c2 = add(new Course(1002, "木更津シーサイドゴルフ倶楽部", "きさらづしーさいどごるふくらぶ", "1199", "千葉県", kanto, "関東",
            "292-0001", "木更津市架空浜2-2", "0438-00-0002", 35.38, 139.92, 3.7, new double[]{3.5, 3.6, 4.1, 3.4, 3.3, 3.0, 3.2, 3.9},
            "1869", "101", "10102", 3.2, new String[]{"5404"}, 540, "海を望むフラットなシーサイドコース"));
        c2.plans.add(new Plan(c2, 50201, "平日セルフ 乗用カート", "セルフ", "", 5980, 10980, 0, 1, 0, 1, 0, "1", 7, 10, "1876", "1873", "1862"));
        c2.plans.add(new Plan(c2, 50202, "【キャディ付き】昼食付きプラン", "キャディ付", "4B限定", 14800, 21800, 1, 1, 1, 0, 0, "1", 8, 10, "1876", "1874", "1864"));
        Course c3 = add(new Course(1003, "筑波グリーンヒルズゴルフ場", "つくばぐりーんひるずごるふじょう", "1195", "茨城県", kanto, "関東",
            "305-0001", "つくば市架空台3-3", "029-000-0003", 36.12, 140.10, 4.0, new double[]{3.9, 4.0, 4.2, 3.8, 3.9, 3.6, 3.7, 4.0},
            "1867", "103", "10301", 12.0, new String[]{"5404", "5400"}, 610, "筑波山を望む林間・山岳コース"));
        c3.plans.add(new Plan(c3, 50301, "【セルフ】18H 昼食付き", "昼食付セルフ", "", 6480, 11480, 1, 1, 0, 1, 0, "1", 7, 10, "1876", "1873", "1862", "1864"));
        c3.plans.add(new Plan(c3, 50302, "【歩き】ハーフプレー", "ハーフ", "9ホールのみ", 3500, 5500, 0, 0, 0, 1, 0, "0.5", 12, 14, "1878", "1873", "5372", "3910"));
        Course c4 = add(new Course(1004, "鹿島レイクサイドカントリー倶楽部", "かしまれいくさいどかんとりーくらぶ", "1195", "茨城県", kanto, "関東",
            "314-0001", "鹿嶋市架空湖4-4", "0299-00-0004", 35.97, 140.62, 3.4, new double[]{3.2, 3.5, 4.3, 3.1, 3.0, 2.9, 3.0, 3.6},
            "1868", "102", "10202", 18.5, new String[]{}, 300, "手頃な料金の林間コース"));
        c4.plans.add(new Plan(c4, 50401, "セルフ 18ホール", "セルフ", "", 4980, 8480, 0, 1, 0, 1, 0, "1", 7, 11, "1876", "1873", "1862"));
        c4.plans.add(new Plan(c4, 50402, "【直前割】セルフ 昼食付き", "直前割", "", 4480, 7480, 1, 1, 0, 1, 0, "1", 8, 9, "1876", "1873", "1864", "5364", "5519"));
        Course c5 = add(new Course(1005, "六甲ロイヤルゴルフクラブ", "ろっこうろいやるごるふくらぶ", "1217", "兵庫県", kinki, "近畿",
            "651-0001", "神戸市北区架空山5-5", "078-000-0005", 34.78, 135.16, 4.5, new double[]{4.6, 4.5, 3.5, 4.6, 4.2, 4.3, 4.4, 4.3},
            "1867", "104", "10401", 9.0, new String[]{"5404", "5400"}, 760, "名門の風格漂う山岳コース"));
        c5.plans.add(new Plan(c5, 50501, "【キャディ付き】18H 昼食付き", "キャディ付", "", 19800, 28800, 1, 1, 1, 0, 0, "1", 7, 10, "1876", "1874", "1864"));
        c5.plans.add(new Plan(c5, 50502, "【セルフ】ナイタープレー", "ナイター", "", 6800, 8800, 0, 1, 0, 1, 0, "0.5", 16, 18, "1876", "1873", "1862", "50200"));
        Course c6 = add(new Course(1006, "播州リバーサイドゴルフ倶楽部", "ばんしゅうりばーさいどごるふくらぶ", "1217", "兵庫県", kinki, "近畿",
            "673-0001", "三木市架空川6-6", "0794-00-0006", 34.80, 135.00, 3.9, new double[]{3.8, 3.9, 4.0, 3.7, 3.6, 3.4, 3.5, 4.0},
            "1870", "104", "10402", 4.5, new String[]{"5404"}, 450, "河川敷の開放感あふれるコース"));
        c6.plans.add(new Plan(c6, 50601, "平日セルフ 2サム保証", "セルフ", "", 5500, 9800, 0, 1, 0, 1, 0, "1", 6, 10, "1876", "1873", "1862"));
        c6.plans.add(new Plan(c6, 50602, "【スループレー】早朝セルフ", "早朝スルー", "", 4200, 6800, 0, 1, 0, 1, 0, "1", 5, 6, "1876", "1873", "50002"));
        // five plain Chiba courses with one plan each: a search without conditions has a second page of results
        Course c7 = add(new Course(1007, "外房オーシャンリンクス", "そとぼうおーしゃんりんくす", "1199", "千葉県", kanto, "関東",
            "299-0001", "いすみ市架空浦7-7", "0470-00-0007", 35.25, 140.38, 3.6, new double[]{3.6, 3.6, 3.6, 3.6, 3.6, 3.6, 3.6, 3.6},
            "1869", "101", "10103", 14.0, new String[]{"5404"}, 280, "外房の海風を受けるリンクスコース"));
        c7.plans.add(new Plan(c7, 50701, "セルフ 18ホール", "セルフ", "", 6980, 11980, 0, 1, 0, 1, 0, "1", 7, 10, "1876", "1873", "1862"));
        Course c8 = add(new Course(1008, "君津フォレストカントリークラブ", "きみつふぉれすとかんとりーくらぶ", "1199", "千葉県", kanto, "関東",
            "299-1101", "君津市架空森8-8", "0439-00-0008", 35.33, 139.95, 3.5, new double[]{3.5, 3.5, 3.5, 3.5, 3.5, 3.5, 3.5, 3.5},
            "1869", "101", "10103", 5.5, new String[]{"5404"}, 250, "森に囲まれた静かな林間コース"));
        c8.plans.add(new Plan(c8, 50801, "セルフ 18ホール", "セルフ", "", 6980, 11980, 0, 1, 0, 1, 0, "1", 7, 10, "1876", "1873", "1862"));
        Course c9 = add(new Course(1009, "袖ケ浦メドウゴルフ倶楽部", "そでがうらめどうごるふくらぶ", "1199", "千葉県", kanto, "関東",
            "299-0201", "袖ケ浦市架空野9-9", "0438-00-0009", 35.43, 139.98, 3.3, new double[]{3.3, 3.3, 3.3, 3.3, 3.3, 3.3, 3.3, 3.3},
            "1869", "101", "10102", 7.0, new String[]{"5404"}, 220, "広い草原のフラットなコース"));
        c9.plans.add(new Plan(c9, 50901, "セルフ 18ホール", "セルフ", "", 6980, 11980, 0, 1, 0, 1, 0, "1", 7, 10, "1876", "1873", "1862"));
        Course c10 = add(new Course(1010, "茂原サンライズゴルフ場", "もばらさんらいずごるふじょう", "1199", "千葉県", kanto, "関東",
            "297-0001", "茂原市架空原10-10", "0475-00-0010", 35.42, 140.29, 3.2, new double[]{3.2, 3.2, 3.2, 3.2, 3.2, 3.2, 3.2, 3.2},
            "1869", "101", "10101", 16.5, new String[]{"5404"}, 190, "朝日を望む丘陵コース"));
        c10.plans.add(new Plan(c10, 51001, "セルフ 18ホール", "セルフ", "", 6980, 11980, 0, 1, 0, 1, 0, "1", 7, 10, "1876", "1873", "1862"));
        Course c11 = add(new Course(1011, "富津ベイヒルズカントリー倶楽部", "ふっつべいひるずかんとりーくらぶ", "1199", "千葉県", kanto, "関東",
            "293-0001", "富津市架空岬11-11", "0439-00-0011", 35.30, 139.86, 3.1, new double[]{3.1, 3.1, 3.1, 3.1, 3.1, 3.1, 3.1, 3.1},
            "1869", "101", "10103", 9.5, new String[]{"5404"}, 160, "東京湾を見下ろす丘陵コース"));
        c11.plans.add(new Plan(c11, 51101, "セルフ 18ホール", "セルフ", "", 6980, 11980, 0, 1, 0, 1, 0, "1", 7, 10, "1876", "1873", "1862"));
    }
    private static Course add(Course c) { COURSES.add(c); return c; }

    // the app also names a course by its six-digit code (zero-padded), as its deep links carry it
    static Course course(String id) { for (Course c : COURSES) if (String.valueOf(c.id).equals(id) || String.format("%06d", c.id).equals(id)) return c; return null; }
    static Highway highway(String id) { for (Highway h : HIGHWAYS) if (h.id.equals(id)) return h; return null; }
    static Ic ic(String id) { for (Ic i : ICS) if (i.id.equals(id)) return i; return null; }

    // Member used by referMember (the refresh token "demo-refresh-token" logs in as this member).
    static final String DEMO_USER_ID = "20250001";
    static final String DEMO_REFRESH_TOKEN = "demo-refresh-token";
    // The demo member's login on the login page (usr.*/pg/frlogin.php).
    static final String DEMO_LOGIN_ID = "taro@example.com";
    static final String DEMO_PASSWORD = "demo-pass";

    // Coupons: {couponId, name, discount yen, days valid from today, usable course ids (space separated), min price, numbers the demo member holds}
    static final String[][] COUPONS = {
        {"CP0001", "アプリ限定 1,000円OFFクーポン", "1000", "30", "1001 1003 1005", "5000", "1"},
        {"CP0002", "平日プレー 500円OFFクーポン", "500", "10", "1002 1004 1006", "3000", "1"},
        {"CP0003", "週末 2,000円OFFクーポン", "2000", "60", "1001 1005", "12000", "2"},
    };
    // Reservations of the demo member: {rsvId, courseId, styleId, days from today (negative = past), time}
    static final String[][] RESERVATIONS = {
        {"R000101", "1001", "50101", "12", "07:32"}, {"R000102", "1005", "50501", "40", "08:16"},
        {"R000091", "1003", "50301", "-20", "07:48"}, {"R000081", "1002", "50201", "-75", "09:04"},
    };
    // Recommendation banners (course-rec): {item, title, area name (the app's recommend area), push flag, course id}
    static final String[][] BANNERS = {
        {"101", "千葉の人気コース特集", "kanto", "0", "1001"}, {"102", "茨城 平日セルフ特集", "kanto", "0", "1003"},
        {"103", "兵庫 名門コースで優雅に", "kinki", "0", "1005"}, {"104", "プッシュ限定 直前割", "kanto", "1", "1002"},
    };

    // ---- holidays (files/HolidayList.js, read again on each call) ----
    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");
    private static Set<LocalDate> holidayCache = new HashSet<>();
    private static long holidayStamp = Long.MIN_VALUE;
    static synchronized Set<LocalDate> holidays() {
        Path f = Path.of(LocalServer.filesDir(), "HolidayList.js");
        long stamp = f.toFile().lastModified() ^ f.toFile().length();
        // The cache key is the file's modification time XOR its length. An edit that changes
        // neither of these keeps the old set.
        if (stamp == holidayStamp) return holidayCache;
        Set<LocalDate> out = new HashSet<>();
        try {
            Matcher m = DATE.matcher(Files.readString(f));
            while (m.find()) out.add(LocalDate.parse(m.group()));
        } catch (Exception ignored) { }
        holidayCache = out; holidayStamp = stamp;
        return out;
    }
    static boolean isHolidayOrWeekend(LocalDate d) {
        return d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY || holidays().contains(d);
    }
    static String weekdayJa(LocalDate d) { return "月火水木金土日".substring(d.getDayOfWeek().getValue() - 1, d.getDayOfWeek().getValue()); }
}
