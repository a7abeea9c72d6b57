/*
 * Packs four characters into one int, with the first character in the lowest byte.
 */
package app.editor;

public final class FourCC {
    public static final int NV21 = makeFourCC('N', 'V', '2', '1');

    public static int makeFourCC(char code0, char code1, char code2, char code3) {
        return ((((int) code0) << 0) | (((int) code1) << 8) | (((int) code2) << 16) | (((int) code3) << 24));
    }

}
