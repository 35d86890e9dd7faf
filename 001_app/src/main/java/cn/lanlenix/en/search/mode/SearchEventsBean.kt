/*
 * Response model that extends BaseModel and carries a SearchEventsInfo payload in data.
 */
package cn.lanlenix.en.search.mode

import cn.lanlenix.en.model.BaseModel

class SearchEventsBean : BaseModel() {
    var data = SearchEventsInfo()
}
