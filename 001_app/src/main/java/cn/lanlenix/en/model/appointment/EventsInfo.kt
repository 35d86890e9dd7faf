/*
 * Plain event record whose start and end dates stay unparsed strings, empty by default.
 */
package cn.lanlenix.en.model.appointment

class EventsInfo {
    var id: Int = 0
    var info_id: Int = 0
    var title: String = ""
    var abbreviation: String = ""
    var picture: String = ""
    var start_date: String = ""
    var end_date: String = ""
}
