/*
 * Integer codes stored under the "type" argument and compared against pageType.
 */
package hybrid;

public class PageTypes {
    public static final int typeWeb = 1;
    public static final int typeNative = 2;
}
