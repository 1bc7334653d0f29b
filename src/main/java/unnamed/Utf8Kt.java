package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import okio.Buffer;
import okio.ByteString;

public final class Utf8Kt {
    public final static char[] HEX_DIGITS;

    public static final int byteIndexToCharIndex(byte[] bytes, int byteIndex) {
        return byteIndexToCharIndexImpl(bytes, byteIndex);
    }

    public static final int hexDigitValue(char c) {
        return parseHexDigit(c);
    }

    // Returns the UTF-16 char index of the code point at byteIndex, or -1 if a malformed
    // sequence or a control character comes first.
    public static final int byteIndexToCharIndexImpl(byte[] bytes, int byteIndex) {
        int utf8CodePointIndex = 0;
        int charIndex = 0;

        int b1;
        int b2;
        for(int i =0, size = bytes.length; i < size; ++utf8CodePointIndex) {
            int b0;
            char char1;
            byte b3;

            byte b = bytes[i];
            if (b >= 0) {
                b0 = b;
                if (utf8CodePointIndex == byteIndex) {
                    return charIndex;
                }

                if ( b0 != 10 &&  b0 != 13) {
                    if (0 <= b0 && b0 <= 31) {
                        char1 = '\u0001';
                    } else {
                        if (127 <= b0 && b0 <= 159) {
                            char1 = '\u0001';
                        } else {
                            char1 = 0;
                        }
                    }

                    if (char1 == 0 && b0 != 65533) {
                        char1 = 0;
                    } else {
                        char1 = '\u0001';
                    }
                } else {
                    char1 = 0;
                }

                if (char1 != 0) {
                    return -1;
                }

                if (b0 < 65536) {
                    char1 = '\u0001';
                } else {
                    char1 = '\u0002';
                }

                charIndex += char1;

                ++i;

                while (i < size) {
                    if ( bytes[i] < 0) {
                        break;
                    }

                    b0 = bytes[i];
                    ++i;
                    ++utf8CodePointIndex;
                    if (utf8CodePointIndex == byteIndex) {
                        return charIndex;
                    }

                    if (b0 != 10 && b0 != 13) {
                        if (0 <= b0 && b0 <= 31) {
                            char1 = '\u0001';
                        } else {
                            if (127 <= b0 && b0 <= 159) {
                                char1 = '\u0001';
                            } else {
                                char1 = 0;
                            }
                        }

                        if (char1 == 0 && b0 != 65533) {
                            char1 = 0;
                        } else {
                            char1 = '\u0001';
                        }
                    } else {
                        char1 = 0;
                    }

                    if (char1 != 0) {
                        return -1;
                    }

                    if (b0 < 65536) {
                        char1 = '\u0001';
                    } else {
                        char1 = '\u0002';
                    }

                    charIndex += char1;
                }
                continue;
            }

            b1 = -2;
            if (b >> 5 == b1) {
                if (size <= i + 1) {
                    if (utf8CodePointIndex == byteIndex) {
                        return charIndex;
                    }

                    return -1;
                }

                b0 = bytes[i];
                b3 = bytes[i + 1];
                if ((b3 & 192) == 128) {
                    char1 = '\u0001';
                } else {
                    char1 = 0;
                }

                if (char1 == 0) {
                    if (utf8CodePointIndex == byteIndex) {
                        return charIndex;
                    }

                    return -1;
                }

                b0 = b0 << 6 ^ 3968 ^ b3;
                if (b0 < 128) {
                    if (utf8CodePointIndex == byteIndex) {
                        return charIndex;
                    }

                    return -1;
                }

                if (utf8CodePointIndex == byteIndex) {
                    return charIndex;
                }

                if (b0 != 10 && b0 != 13) {
                    if (0 <= b0 && b0 <= 31) {
                        char1 = '\u0001';
                    } else {
                        if (127 <= b0 && b0 <= 159) {
                            char1 = '\u0001';
                        } else {
                            char1 = 0;
                        }
                    }

                    if (char1 == 0 && b0 != 65533) {
                        char1 = 0;
                    } else {
                        char1 = '\u0001';
                    }
                }

                if (char1 != 0) {
                    return -1;
                }

                if (b0 < 65536) {
                    char1 = '\u0001';
                } else {
                    char1 = '\u0002';
                }

                charIndex += char1;
                Unit unit = Unit.INSTANCE;
                i += 2;

            } else {
                int b4 = -2;
                if (b >> 4 == b4) {
                    if (size <= i + 2) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return -1;
                    }

                    b0 = bytes[i];
                    b3 = bytes[i + 1];
                    if ((b3 & 192) == 128) {
                        char1 = '\u0001';
                    } else {
                        char1 = 0;
                    }

                    if (char1 == 0) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return -1;
                    }

                    b1 = bytes[i + 2];
                    if ((b1 & 192) == 128) {
                        char1 = '\u0001';
                    } else {
                        char1 = 0;
                    }

                    if (char1 == 0) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return -1;
                    }

                    b0 = b0 << 12 ^ 0xfffe1f80 ^ b3 << 6 ^ b1;
                    if (b0 < 2048) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return -1;
                    }

                    if (55296 <= b0 && b0 <= 57343) {
                        char1 = '\u0001';
                    } else {
                        char1 = 0;
                    }

                    if (char1 != 0) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return -1;
                    }

                    if (utf8CodePointIndex == byteIndex) {
                        return charIndex;
                    }

                    if (b0 != 10 && b0 != 13) {
                        if (0 <= b0 && b0 <= 31) {
                            char1 = '\u0001';
                        } else {
                            if (127 <= b0 && b0 <= 159) {
                                char1 = '\u0001';
                            } else {
                                char1 = 0;
                            }
                        }

                        if (char1 == 0 && b0 != 65533) {
                            char1 = 0;
                        } else {
                            char1 = '\u0001';
                        }
                    }

                    if (char1 != 0) {
                        return -1;
                    }

                    if (b0 < 65536) {
                        char1 = '\u0001';
                    } else {
                        char1 = '\u0002';
                    }

                    charIndex += char1;
                    Unit unit = Unit.INSTANCE;
                    i += 3;
                } else {
                    if (b >> 3 != -2) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return -1;
                    }

                    int b5 = -1;
                    if (size <= i + 3) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return -1;
                    }

                    b0 = bytes[i];
                    b3 = bytes[i + 1];
                    if ((b3 & 192) == 128) {
                        char1 = '\u0001';
                    } else {
                        char1 = 0;
                    }

                    if (char1 == 0) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return b5;
                    }

                    b1 = bytes[i + 2];
                    if ((b1 & 192) == 128) {
                        char1 = '\u0001';
                    } else {
                        char1 = 0;
                    }

                    if (char1 == 0) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return b5;
                    }

                    b2 = bytes[i + 3];
                    if ((b2 & 192) == 128) {
                        char1 = '\u0001';
                    } else {
                        char1 = 0;
                    }

                    if (char1 == 0) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return b5;
                    }

                    b0 = b0 << 18 ^ 3678080 ^ b3 << 12 ^ b1 << 6 ^ b2;
                    if (b0 > 1114111) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return b5;
                    }

                    if (55296 <= b0 && b0 <= 57343) {
                        char1 = '\u0001';
                    } else {
                        char1 = 0;
                    }

                    if (char1 != 0) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return b5;
                    }

                    if (b0 < 65536) {
                        if (utf8CodePointIndex == byteIndex) {
                            return charIndex;
                        }

                        return b5;
                    }

                    if (utf8CodePointIndex == byteIndex) {
                        return charIndex;
                    }

                    if (b0 != 10 && b0 != 13) {
                        if (0 <= b0 && b0 <= 31) {
                            char1 = '\u0001';
                        } else {
                            if (127 <= b0 && b0 <= 159) {
                                char1 = '\u0001';
                            } else {
                                char1 = 0;
                            }
                        }

                        if (char1 == 0 && b0 != 65533) {
                            char1 = 0;
                        } else {
                            char1 = '\u0001';
                        }
                    }

                    if (char1 != 0) {
                        return -1;
                    }

                    if (b0 < 65536) {
                        char1 = '\u0001';
                    } else {
                        char1 = '\u0002';
                    }

                    charIndex += char1;
                    Unit unit = Unit.INSTANCE;
                    i += 4;
                }
            }
        }

        return charIndex;
    }

    public static final void writeTo(ByteString byteString, Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        buffer.write(byteString.toByteArray(), offset, byteCount);
    }

    public static final int parseHexDigit(char c) {
        int digit;
        char base = '0';
        int inRange = 0;
        if (base <= c ? c <= '9' : false) {
            digit = c - base;
        } else {
            base = 'a';
            inRange = 1;
            if (base > c || c > 'f') {
                base = 'A';
                inRange = 0;
                if (base <= c) {
                    inRange = c <= 'F' ? 1 : 0;
                }

                if (inRange == 0) {
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unexpected hex digit: ", Character.valueOf(c)));
                }
            }

            digit = c - base + 10;
        }

        return digit;
    }

    public static final char[] getHexDigits() {
        return HEX_DIGITS;
    }

    static {
        char[] digits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        HEX_DIGITS = digits;
    }
}
