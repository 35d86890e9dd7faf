/*
 * Builds a Compose ImageVector from an XML drawable resource. loadVector opens the resource's XML
 * parser, moves it to the first start tag and passes it to parseVectorXml. parseVectorXml creates
 * a vector builder, then hands each node to VectorXmlParsing until the parser reports the end, and
 * wraps the built vector in a VectorCache.Entry with a merged configuration mask. vectorResource
 * wraps loadVector in remember, so composition reuses the vector until one of its keys changes.
 */
package app.resources

import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.TypedValue
import android.util.Xml
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import app.vector.VectorXmlParser
import app.vector.VectorXmlParsing
import org.xmlpull.v1.XmlPullParserException

/**
 * 解析XML
 */
@Throws(XmlPullParserException::class)
internal fun parseVectorXml(
    theme: Resources.Theme? = null,
    res: Resources,
    parser: XmlResourceParser,
    changingConfigurations: Int
): VectorCache.Entry {
    val attrs = Xml.asAttributeSet(parser)
    val array = VectorXmlParser(parser)

    val vectorData = VectorXmlParsing.createVectorBuilder(
        array,
        res,//the resources this xml file is part of
        theme,//can be null
        attrs
    )

    // Each parseCurrentNode call returns a value that is passed into the next call; it starts at 0
    // for the first node.
    var currentTree = 0
    while (!VectorXmlParsing.isAtEnd(parser)) {
        currentTree = VectorXmlParsing.parseCurrentNode(
            array,
            res,
            attrs,
            theme,
            vectorData,
            currentTree
        )
        // The loop advances the parser itself after each node is handled, then checks isAtEnd
        // again.
        parser.next()
    }

    // Bitwise OR keeps every configuration bit from both the parser wrapper and the resource
    // value, so the entry carries the union of both masks.
    val nativeConfig = array.config or changingConfigurations

    return VectorCache.Entry(vectorData.build(), nativeConfig)
}

@Throws(XmlPullParserException::class)
fun ImageVector.Companion.loadVector(
    theme: Resources.Theme? = null, // can be null
    res: Resources,
    id: Int
): ImageVector {
    val typedValue = TypedValue()
    // The resource is resolved here, following references as the true argument requests, only so
    // that its changingConfigurations bits can be passed on to parseVectorXml.
    res.getValue(id, typedValue, true)

    val parser = res.getXml(id)
    try {
        VectorXmlParsing.seekToStartTag(parser)
        return parseVectorXml(
            theme,
            res,
            parser,
            typedValue.changingConfigurations
        ).imageVector
    } finally {
        // The parser is closed in finally, so it is released whether parsing returns or throws.
        parser.close()
    }
}

/**
 * 加载对应的.XML资源生成矢量图
 */
@Composable
fun ImageVector.Companion.vectorResource(@DrawableRes id: Int): ImageVector {
    // 加载.XML对应的资源
    val context = LocalContext.current
    val res = LocalResources.current
    val theme = context.theme
    // The vector is rebuilt only when the id, Resources, theme or configuration differs from the
    // last composition.
    return remember(id, res, theme, res.configuration) {
        loadVector(theme, res, id)
    }
}
