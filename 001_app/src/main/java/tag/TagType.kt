/*
 * A closed set of six singleton tag kinds that a when expression can match exhaustively.
 */
package tag

sealed class TagType {
    object TextType : TagType()
    object ImageType : TagType()
    object RectType : TagType()
    object CircleType : TagType()
    object LineType : TagType()
    object GroupType : TagType()
}
