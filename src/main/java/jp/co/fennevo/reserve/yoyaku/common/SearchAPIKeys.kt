package jp.co.fennevo.reserve.yoyaku.common

/**
 * Mapping to API's definitions.
 */
enum class SearchAPIKeys {
    /**
     * Entries carry no value of their own, so each entry's name is the only key it has; renaming
     * one, including its case, changes that key.
     */
    fmt, // Format
    q, // Query
    qf, // Field Query
    page, // Pagination
    rows, // Pagination
    sort, // Sort
    region, // Facet of region map
    search_date, // yyyy-MM-dd
    during,
    weekday_type,
    price_lower,
    price_upper,
    playstyle,
    specialplan,
    compeplan,
    course_highway, // Access is only highway There is a case as a value
    course_ic_nearby, // From highway IC nearby
    course_ic_nearby_distance,
    course_ic_nearby_from,
    course_ic_nearby_to,
    start_time, // 4621 etc...
    course_rate_total_facet,
    course_course_type,
    service, // Service
    facility, // Equipment
    exclude,
    consecutive,
    get_vacancies, // Search by empty availability(Year month day)
    plan_per_course,
    qor,
    DisplayHighway,
    DisplayInterchange,
    month,
    day,
    px2,
    from_app
}
