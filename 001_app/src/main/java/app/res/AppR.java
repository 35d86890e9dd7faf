/*
 * Holds integer resource identifiers as static final constants, grouped into nested classes by
 * kind, plus styleable tables that pair attribute arrays with index constants into them. Nothing
 * here computes anything. Because the int fields are constant expressions, Java copies their
 * values into the classes that use them, so a change here reaches those classes only after they
 * are rebuilt.
 */
package app.res;

public final class AppR {

    /**
     * Several values here also appear in the Styleable arrays. attrFirst is in styleableAttrsA,
     * attrThird to attrEighth are in styleableAttrsG, and attrSecond plus attrNinth to attrTwelfth
     * are in styleableAttrsP. Changing one without its matching array entry makes the two
     * disagree.
     */
    public static final class Attr {

        public static final int attrFirst = 0x7f040037;

        public static final int attrSecond = 0x7f040278;

        public static final int attrThird = 0x7f04027a;

        public static final int attrFourth = 0x7f04027b;
        public static final int attrFifth = 0x7f04027d;
        public static final int attrSixth = 0x7f04027e;

        public static final int attrSeventh = 0x7f04027f;

        public static final int attrEighth = 0x7f040280;

        public static final int attrNinth = 0x7f040282;

        public static final int attrTenth = 0x7f040283;
        public static final int attrEleventh = 0x7f040284;

        public static final int attrTwelfth = 0x7f040649;

    }

    public static final class Color2 {
        public static final int colorPrimaryText = 0x7f0603ce;
        public static final int colorSecondaryText = 0x7f0603cf;
        public static final int colorAccent = 0x7f0603e1;

        public static final int colorDivider = 0x7f06044c;

    }

    public static final class Dimen {

        public static final int dimenOne = 0x7f07005e;

        public static final int dimenTwo = 0x7f07005f;

        public static final int dimenThree = 0x7f070060;

        public static final int dimenFour = 0x7f070061;

        public static final int dimenFive = 0x7f070062;

        public static final int dimenSix = 0x7f070063;

        public static final int dimenSeven = 0x7f070064;

        public static final int dimenEight = 0x7f070406;

        public static final int dimenNine = 0x7f070407;

        public static final int dimenTen = 0x7f070408;

        public static final int dimenEleven = 0x7f070409;

        public static final int dimenTwelve = 0x7f07040a;

        public static final int dimenThirteen = 0x7f07040b;

        public static final int dimenFourteen = 0x7f07040c;

        public static final int dimenFifteen = 0x7f07040d;

        public static final int dimenSixteen = 0x7f07040e;

        public static final int dimenSeventeen = 0x7f07040f;

        public static final int dimenEighteen = 0x7f070410;

        public static final int dimenNineteen = 0x7f070411;

        public static final int dimenTwenty = 0x7f070412;

        public static final int dimenTwentyOne = 0x7f070413;

        public static final int dimenTwentyTwo = 0x7f070414;

    }

    public static final class Drawable2 {
        public static final int drawableOne = 0x7f080149;

        public static final int drawableTwo = 0x7f08014a;

        public static final int drawableThree = 0x7f08014b;

        public static final int drawableFour = 0x7f08014c;

        public static final int drawableFive = 0x7f08014d;

        public static final int drawableSix = 0x7f08014e;

        public static final int drawableSeven = 0x7f08014f;

        public static final int drawableEight = 0x7f080150;

        public static final int drawableNine = 0x7f080152;

        public static final int drawableTen = 0x7f080153;

        public static final int drawableEleven = 0x7f080154;

        public static final int drawableTwelve = 0x7f080155;

    }

    /**
     * TwentySeven and TwentyEight are declared first but hold the largest values in this class;
     * declaration order carries no meaning here.
     */
    public static final class Id {

        public static final int TwentySeven = 0x7f0a04f5;

        public static final int TwentyEight = 0x7f0a04f9;

        public static final int idOne = 0x7f0a004a;

        public static final int idTwo = 0x7f0a004c;

        public static final int idThree = 0x7f0a004d;

        public static final int idFour = 0x7f0a0054;

        public static final int idFive = 0x7f0a0055;

        public static final int idSix = 0x7f0a006e;

        public static final int idSeven = 0x7f0a0084;

        public static final int idEight = 0x7f0a00a9;

        public static final int idNine = 0x7f0a0170;

        public static final int idTen = 0x7f0a0194;

        public static final int idEleven = 0x7f0a0195;

        public static final int idTwelve = 0x7f0a019f;

        public static final int idThirteen = 0x7f0a01a4;

        public static final int idFourteen = 0x7f0a023d;

        public static final int idFifteen = 0x7f0a023f;

        public static final int idSixteen = 0x7f0a033b;

        public static final int idSeventeen = 0x7f0a0340;

        public static final int idEighteen = 0x7f0a0341;

        public static final int idNineteen = 0x7f0a0342;

        public static final int idTwenty = 0x7f0a0391;

        public static final int idTwentyOne = 0x7f0a0392;

        public static final int idTwentyTwo = 0x7f0a04dc;

        public static final int idTwentyThree = 0x7f0a04dd;

        public static final int idTwentyFour = 0x7f0a04de;
        public static final int idTwentyFive = 0x7f0a04e2;
        public static final int idTwentySix = 0x7f0a04e3;

    }

    public static final class Animator2 {
        public static final int animatorOne = 0x7f0b0048;

    }

    public static final class Layout2 {

        public static final int layoutOne = 0x7f0d0181;

        public static final int layoutTwo = 0x7f0d0182;

        public static final int layoutThree = 0x7f0d0189;
        public static final int layoutFour = 0x7f0d018a;

        public static final int layoutFive = 0x7f0d018e;
        public static final int layoutSix = 0x7f0d018f;

    }

    public static final class Style {
        public static final int styleOne = 0x7f130183;
    }

    /**
     * Because this member class is named String, an unqualified String anywhere inside AppR refers
     * to it rather than to java.lang.String.
     */
    public static final class String {
        public static final int stringOne = 0x7f14020e;
        public static final int stringTwo = 0x7f14020f;
        public static final int stringThree = 0x7f140211;

        public static final int stringFour = 0x7f140214;

        public static final int stringFive = 0x7f140216;

        public static final int stringSix = 0x7f1403a6;

        public static final int stringSeven = 0x7f1403a7;

    }

    /**
     * Index constants are positions in an int array, so each is valid only for an array longer
     * than its value. The lettered groups restart at 0: styleableB to styleableM run 0 to 11,
     * styleableO and styleableP run 0 to 1, styleableIndexB to F run 0 to 4, styleableIndexH to O
     * run 0 to 7, and styleableIndexQ to Z run 0 to 9.
     */
    public static final class Styleable {
        public static final int styleableB = 0;
        public static final int styleableC = 1;
        public static final int styleableD = 2;
        public static final int styleableE = 3;
        public static final int styleableF = 4;
        public static final int styleableG = 5;
        public static final int styleableH = 6;
        public static final int styleableI = 7;
        public static final int styleableJ = 8;
        public static final int styleableK = 9;
        public static final int styleableL = 10;
        public static final int styleableM = 11;
        public static final int styleableO = 0;
        public static final int styleableP = 1;
        public static final int styleableIndexB = 0;
        public static final int styleableIndexC = 1;
        public static final int styleableIndexD = 2;
        public static final int styleableIndexE = 3;
        public static final int styleableIndexF = 4;

        public static final int styleableIndexH = 0;

        public static final int styleableIndexI = 1;

        public static final int styleableIndexJ = 2;

        public static final int styleableIndexK = 3;

        public static final int styleableIndexL = 4;

        public static final int styleableIndexM = 5;

        public static final int styleableIndexN = 6;

        public static final int styleableIndexO = 7;

        public static final int styleableIndexQ = 0;

        public static final int styleableIndexR = 1;

        public static final int styleableIndexS = 2;
        public static final int styleableIndexT = 3;
        public static final int styleableIndexU = 4;
        public static final int styleableIndexV = 5;
        public static final int styleableIndexW = 6;
        public static final int styleableIndexX = 7;
        public static final int styleableIndexY = 8;
        public static final int styleableIndexZ = 9;
        /**
         * Every array here is in ascending numeric order. Keep that order when editing, since
         * index constants refer to positions and an insertion shifts each later position by one.
         * The arrays have 5, 8, 10, 12 and 2 entries, the same sizes as the five index groups
         * above; for example, styleableIndexZ = 9 is the last slot of a 10-entry array such as
         * styleableAttrsP.
         */
        public static final int[] styleableAttrsA = {0x010101a5, 0x0101031f, 0x01010647, 0x7f040037, 0x7f040307};

        /**
         * Eight entries, two of which, 0x7f04027c and 0x7f040281, have no matching Attr constant.
         */
        public static final int[] styleableAttrsG = {0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281};

        public static final int[] styleableAttrsP = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040278, 0x7f040282, 0x7f040283, 0x7f040284, 0x7f040649};

        /**
         * The only twelve-entry array, so it is the only one here that styleableL (10) and
         * styleableM (11) can index without going out of bounds.
         */
        public static final int[] styleableAttrsAll = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

        /**
         * Two entries, so only indices 0 and 1, the values of styleableO and styleableP, are in
         * range.
         */
        public static final int[] styleableAttrsN = {0x010101a5, 0x01010514};

    }
}
