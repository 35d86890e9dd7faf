/*
 * Turns a day's price points into a minute-by-minute series over the product's trading sessions.
 * Each tradingTime entry holds comma-separated HH:MM-HH:MM ranges. fillTradingMinutes walks the
 * well-formed ranges in order, takes prices from the front of a working list, and inserts
 * synthetic copies (isAddData true) for minutes that have no price. A copy repeats the last point
 * already output, or a placeholder built from the first price when nothing has been output yet.
 * fitsLaterRange decides whether an early price is kept for a later range or dropped, so it must
 * count ranges exactly as fillTradingMinutes does.
 */
package app.chart.price

import cn.lanlenix.en.model.product.HistoricalPriceData
import cn.lanlenix.en.model.product.PriceItem

/**
 * 期货价格点数据处理工具类
 */
object FuturesPriceUtils {
    
    private const val NYJC_TAG = "NYJC"
    
    /**
     * 将字符串时间转换为分钟数
     * 例如: "09:30" -> 570
     */
    fun toMinutes(time: String): Int {
        // Expects HH:MM or longer, and only the first two parts count, so 09:30:15 also gives 570.
        // Text with no colon throws an index error, and non-digits throw NumberFormatException.
        val parts = time.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return parts[0].toInt() * 60 + parts[1].toInt()
    }
    
    /**
     * 判断产品是否是NYJC
     */
    fun isNyjc(productId: String): Boolean {
        // A plain, case-sensitive substring test anywhere in the product id.
        return productId.contains(NYJC_TAG)
    }
    
    /**
     * 格式化时间字符串
     */
    fun formatTime(tradingDay: String, minutes: Int): String {
        // Minutes are not wrapped at the end of a day, so 1440 formats as 24:00:00. With the day
        // "D " and 545 the result is "D 09:05:00"; callers pass the day with a trailing space.
        val hour = minutes / 60
        val minute = minutes % 60
        val sb = StringBuilder()
        sb.append(tradingDay)
        
        if (hour < 10) {
            sb.append("0")
        }
        sb.append(hour)
        sb.append(":")
        if (minute < 10) {
            sb.append("0")
        }
        sb.append(minute)
        sb.append(":00")
        
        return sb.toString()
    }
    
    /**
     * 生成占位符价格数据
     */
    private fun createPlaceholderItem(
        data: HistoricalPriceData,
        minutes: Int
    ): PriceItem {
        val item = PriceItem()
        item.isAddData = true
        // Reads only the first price, so prices must be non-empty; the placeholder's time is the
        // minute passed in.
        item.updateTime = formatTime(data.prices[0].tradingDay + " ", minutes)
        item.openInterest = data.prices[0].openInterest
        item.preSettlementPrice = data.prices[0].preSettlementPrice
        
        // The product tag decides the starting filler price: tagged products take the first
        // price's lastPrice, and all others take its preSettlementPrice.
        if (isNyjc(data.productId)) {
            item.lastPrice = data.prices[0].lastPrice
        } else {
            item.lastPrice = data.prices[0].preSettlementPrice
        }
        
        return item
    }
    
    /**
     * 将数据复制到新位置
     */
    private fun copyItemAt(
        data: HistoricalPriceData,
        sourceItem: PriceItem,
        nextMinutes: Int
    ): PriceItem {
        val item = PriceItem()
        // Copies keep every value of the source and take only a new time. The add flag marks them
        // as synthetic. A synthetic source has no trading day, so its time takes the first price's.
        item.isAddData = true
        item.high = sourceItem.high
        item.low = sourceItem.low
        item.turnover = sourceItem.turnover
        item.volumeTotal = sourceItem.volumeTotal
        item.volume = sourceItem.volume
        item.updateTime = formatTime((if (sourceItem.isAddData) data.prices[0].tradingDay else sourceItem.tradingDay) + " ", nextMinutes)
        item.openInterest = sourceItem.openInterest
        item.preSettlementPrice = sourceItem.preSettlementPrice
        item.lastPrice = sourceItem.lastPrice
        
        return item
    }
    /**
     * 判断分钟数是否落在当前时间段之后的某个时间段内
     */
    private fun fitsLaterRange(data: HistoricalPriceData, rangeIndex: Int, minutes: Int): Boolean {
        // index counts only the ranges that survive the same skips as in fillTradingMinutes (empty
        // session strings and ranges without two times), so it lines up with that method's
        // rangeIndex.
        var index = 0
        for (tradingSessionStr in data.tradingTime) {
            if (tradingSessionStr == "") {
                continue
            }
            for (range in tradingSessionStr.split(Regex(",")).dropLastWhile { it.isEmpty() }) {
                val times = range.split(Regex("-")).dropLastWhile { it.isEmpty() }
                if (times.size < 2) {
                    continue
                }
                // Bounds are inclusive, and only ranges after rangeIndex count. With ranges
                // 09:00-11:30 (index 0) and 13:30-15:00 (index 1), minute 840 (14:00) returns true
                // for rangeIndex 0 and false for rangeIndex 1.
                if (index > rangeIndex && minutes >= toMinutes(times[0]) && minutes <= toMinutes(times[1])) {
                    return true
                }
                index++
            }
        }
        return false
    }

    /**
     * 填充交易时间内分钟的价格数据
     */
    fun fillTradingMinutes(data: HistoricalPriceData): List<PriceItem> {
        val tempPrices = ArrayList<PriceItem>()
        
        // No prices gives an empty list; every later step reads prices[0].
        if (data.prices == null || data.prices.size == 0) {
            return tempPrices
        }
        
        // 获取最初的时间戳
        val firstTimeStr = data.prices[0].updateTime
            .substring(data.prices[0].updateTime.length - 8,
                data.prices[0].updateTime.length - 3)
        // The substring takes the HH:MM before the final :SS, so a time ending 09:31:00 gives 571;
        // updateTime needs at least eight characters.
        val firstTimeMinutes = toMinutes(firstTimeStr)
        
        // A new list, so removeAt and add(0, …) below take prices out and put them back without
        // changing data.prices.
        val priceList = ArrayList<PriceItem>(data.prices)
        
        // With more than one tradingTime entry, the ranges of every entry are walked; otherwise
        // only the first entry's ranges are used.
        if (data.tradingTime.size > 1) {
            var currentTime = firstTimeMinutes
            var endTime = 0
            var rangeIndex = -1
            
            for (tradingSessionStr in data.tradingTime) {
                if (tradingSessionStr == "") {
                    continue
                }
                val tradingRanges = tradingSessionStr.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()
                
                for (range in tradingRanges) {
                    val times = range.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (times.size < 2) {
                        continue
                    }
                    
                    // Counts accepted ranges from 0, in the same order as the index in
                    // fitsLaterRange.
                    rangeIndex++
                    currentTime = toMinutes(times[0])
                    // endTime is inclusive for real prices, but copies stop before it. It is set
                    // for every accepted range even after prices run out; no copies are added once
                    // the list is empty, so the minutes after the last price stay unfilled.
                    endTime = toMinutes(times[1])
                    
                    // 如果没有价点数据，break、
                    while (!priceList.isEmpty()) {
                        // Prices are consumed from the front in list order. A price that does not
                        // fit this range is put back for a later one, unless no later range can take it.
                        val currentPrice = priceList.removeAt(0)
                        val priceTimeStr = currentPrice.updateTime
                            .substring(currentPrice.updateTime.length - 8,
                                currentPrice.updateTime.length - 3)
                        val priceMinutes = toMinutes(priceTimeStr)
                        
                        // 填充初试时间
                        val sourceItem = if (tempPrices.size == 0) {
                            // The placeholder is never added itself; it only supplies the values
                            // for copies made before the first point is output.
                            createPlaceholderItem(data, currentTime)
                        } else {
                            tempPrices.get(tempPrices.size - 1)
                        }
                        
                        // A price earlier than currentTime that no later range contains is dropped
                        // for good. This also drops a second price in a minute already filled:
                        // after a price at 600, currentTime is 601, so another price at 600 is
                        // discarded unless a later range covers 600.
                        if (priceMinutes < currentTime && !fitsLaterRange(data, rangeIndex, priceMinutes)) {
                            continue
                        }
                        
                        // 将占位数据插入到时间段中
                        if (priceMinutes < currentTime || priceMinutes > endTime) {
                            // A price outside [currentTime, endTime] fills the rest of the range
                            // up to, but not including, endTime. A price earlier than currentTime
                            // lands here only when a later range can take it.
                            while (currentTime < endTime) {
                                tempPrices.add(copyItemAt(data, sourceItem, currentTime))
                                currentTime++
                            }
                            // Put back at the front so the next range looks at it first. For range
                            // 09:00-11:30 and a price at 13:31 (811), minutes up to 689 are copied
                            // and the price waits; the 13:30 range then copies minute 810 and
                            // places the price after it.
                            priceList.add(0, currentPrice)
                            break
                        }
                        
                        // 填补两时间之间的数据
                        if (priceMinutes > endTime) {
                            while (currentTime < endTime) {
                                val nextItem = copyItemAt(data, sourceItem, currentTime)
                                tempPrices.add(nextItem)
                                currentTime++
                            }
                            priceList.add(0, currentPrice)
                            break
                        }
                        
                        // 如果数据过多，优先插入当前至时间戳
                        while (currentTime < priceMinutes) {
                            val nextItem = copyItemAt(data, sourceItem, currentTime)
                            tempPrices.add(nextItem)
                            currentTime++
                        }
                        
                        // Real prices are added as the same objects; only the gap minutes get new
                        // items.
                        tempPrices.add(currentPrice)
                        currentTime++
                        if (currentTime > endTime) {
                            break
                        }
                    }
                }
            }
            
            // 边缘数据处理
            if (endTime == 24 * 60 && data.tradingTime.get(1).startsWith("00:00")) {
                // endTime holds the end of the last accepted range. When it is 24:00 and the
                // second entry starts at 00:00, the last output point is removed.
                tempPrices.removeAt(tempPrices.size - 1)
            }
        } else {
            // A plain split without dropLastWhile: empty pieces become ranges with fewer than two
            // times and are skipped below. The tradingTime list needs at least one entry here.
            val tradingRanges = data.tradingTime.get(0).split(",")
            var currentTime = firstTimeMinutes
            var rangeIndex = -1
            
            for (range in tradingRanges) {
                val times = range.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (times.size < 2) {
                    continue
                }
                // From here the loop does the same per-range walk as the multi-entry branch.
                // fitsLaterRange still scans all entries, which with one entry are the same
                // ranges.
                rangeIndex++
                currentTime = toMinutes(times[0])
                val endTime = toMinutes(times[1])
                
                // 如果没有价点数据，break、
                while (!priceList.isEmpty()) {
                    val currentPrice = priceList.removeAt(0)
                    val priceTimeStr = currentPrice.updateTime
                        .substring(currentPrice.updateTime.length - 8,
                            currentPrice.updateTime.length - 3)
                    val priceMinutes = toMinutes(priceTimeStr)
                    
                    val sourceItem = if (tempPrices.size == 0) {
                        createPlaceholderItem(data, currentTime)
                    } else {
                        tempPrices.get(tempPrices.size - 1)
                    }
                    
                    if (priceMinutes < currentTime && !fitsLaterRange(data, rangeIndex, priceMinutes)) {
                        continue
                    }
                    
                    // 将占位数据插入到时间段中
                    if (priceMinutes < currentTime || priceMinutes > endTime) {
                        while (currentTime < endTime) {
                            tempPrices.add(copyItemAt(data, sourceItem, currentTime))
                            currentTime++
                        }
                        priceList.add(0, currentPrice)
                        break
                    }
                    
                    // 如果数据过多，优先插入当前至时间戳
                    if (priceMinutes > endTime) {
                        while (currentTime < endTime) {
                            val nextItem = copyItemAt(data, sourceItem, currentTime)
                            tempPrices.add(nextItem)
                            currentTime++
                        }
                        priceList.add(0, currentPrice)
                        break
                    }
                    
                    while (currentTime < priceMinutes) {
                        val nextItem = copyItemAt(data, sourceItem, currentTime)
                        tempPrices.add(nextItem)
                        currentTime++
                    }
                    
                    tempPrices.add(currentPrice)
                    currentTime++
                    if (currentTime > endTime) {
                        break
                    }
                }
            }
        }
        
        // The result mixes the caller's PriceItem objects with new isAddData items.
        return tempPrices
    }
}
