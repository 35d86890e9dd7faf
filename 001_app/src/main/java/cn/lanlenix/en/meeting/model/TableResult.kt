package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

/**
 * Reply of the request for the tables free at a date and time.
 */
class TableResult : BaseModel()
