/*
 * Encodes byte arrays to Base64 text and decodes Base64 text back to bytes, using two lookup
 * tables built once in the static initializer. encode turns each full 3-byte block into four
 * characters and then emits a padded final group for one or two trailing bytes. decode first
 * compacts whitespace out of a copy of the text and requires a length that is a multiple of four.
 * It then decodes every block but the last directly and classifies the last block's two final
 * characters to handle "=" padding. Malformed input makes decode return null, and null input gives
 * null from both methods.
 */
package app.security;

public final class Base64Codec {
   
    private final static int ENCODE_TABLE_LENGTH     = 64;
    private final static int BITS_PER_BLOCK          = 24;
    private final static int BITS_PER_BYTE           =  8;
    private final static int BITS_PER_SHORT          = 16;
    private final static int BITS_PER_NIBBLE         =  4;
    /**
     * Size of DECODE_TABLE, which covers only chars 0 to 127, so isBase64Char must test a char
     * against this limit before indexing the table.
     */
    private final static int ASCII_LIMIT             =128;
    private final static int SIGNED_BYTE_MIN         =-128;
   
    private static char 	PAD_CHAR     = '=';
    private static byte[]	DECODE_TABLE = new byte[ASCII_LIMIT];
    /**
     * Both tables are mutable statics that are filled only by the static initializer below; encode
     * and decode index them directly.
     */
    private static char[]	ENCODE_TABLE = new char[ENCODE_TABLE_LENGTH];

    static {
	/**
	 *  Set all entries to invalid
	 */
	for (int index = 0; index < ASCII_LIMIT; ++index) {
	    // -1 is the marker isBase64Char tests for; '=' keeps it too, so padding never counts as a
	    // data character.
	    DECODE_TABLE[index] = (byte)(-1);
	}
	/**
	 * 'A' - 'Z' has 0x41 - 0x5a ASCII values and 0 - 25 decoded values
	 */
	for (int earlyIndex = 'Z', decoded = 25; earlyIndex >= 'A'; earlyIndex--, decoded--) {
	    DECODE_TABLE[earlyIndex] = (byte)decoded;
	}
	for (int lowerIndex = 'z'; lowerIndex >= 'a'; lowerIndex--) {
	    // For example 'c' maps to 2 + 26 = 28.
	    DECODE_TABLE[lowerIndex] = (byte)(lowerIndex - 'a' + 26);
	}
	for (int digitIndex = '9'; digitIndex >= '0'; digitIndex--) {
	    // For example '7' maps to 7 + 52 = 59.
	    DECODE_TABLE[digitIndex] = (byte)(digitIndex - '0' + 52);
	}
	DECODE_TABLE['+'] = 62;
	DECODE_TABLE['/'] = 63;
	/**
	 *  'A' - 'Z' has 0x41 - 0x5a ASCII values and 0 - 25 decoded values
	 */
	for (int index = 0; index <= 25; index++) {
	    ENCODE_TABLE[index] = (char)('A' + index);
	}
	/**
	 * 'a' - 'z' has 0x61 - 0x7a ASCII values and 26 - 51 decoded values
	 */
	for (int charIndex = 26, asciiIndex = 0; charIndex <= 51; charIndex++, asciiIndex++) {
	    ENCODE_TABLE[charIndex] = (char)('a' + asciiIndex);
	}
	/**
	 * '0' - '9' has 0x30 - 0x39 ASCII values and 52 - 61 decoded values
	 */
	for (int charIndex = 52, asciiIndex = 0; charIndex <= 61; charIndex++, asciiIndex++) {
	    ENCODE_TABLE[charIndex] = (char)('0' + asciiIndex);
	}
	ENCODE_TABLE[62] = '+';
	ENCODE_TABLE[63] = '/';
    }

    public static String encode(byte[] binary) {
	String encoded;
	// A null input gives a null result, and an empty array gives an empty string.
	if(binary == null) {
	     encoded = null;
	}
	else {
	     int    numBits = binary.length * BITS_PER_BYTE;
	     if(numBits == 0) {
	        encoded = "";
	     }
	     else {
	         // The bit count is always a multiple of 8, so leftOvers is only 0, 8 or 16; for
	         // example 4 bytes give 32 bits, one full block and 8 left over, so the array holds (1
	         // + 1) * 4 = 8 chars.
	         int  leftOvers = numBits % BITS_PER_BLOCK;
	         int  numBlocks = numBits / BITS_PER_BLOCK;
	         char encodedChars[] = new char[((leftOvers==0) ? numBlocks:numBlocks+1) * 4];
	         int binaryIndex=0;
	         int charIndex=0;
	         for(int blockNum=0; blockNum<numBlocks; blockNum++) {
		     byte byte1 = binary[binaryIndex++];
		     byte byte2 = binary[binaryIndex++];
		     byte byte3 = binary[binaryIndex++];
		     // The 24 bits of a block become four 6-bit indexes: the top six bits of byte1; the
		     // low two bits of byte1 with the top four of byte2; the low four of byte2 with the
		     // top two of byte3; and the low six of byte3. For example 0x4D 0x61 0x6E gives 19,
		     // 22, 5 and 46, which is "TWFu".
		     byte nibble1 = (byte)(byte2 & 0xf);
		     byte bits1 = (byte)(byte1 &  3);
		     // Bytes are signed, so >> copies the sign bit into a negative value; the XOR clears
		     // those copied bits. For example 0xFF gives -1 >> 2 = -1, and XOR 0xc0 cast to byte
		     // gives 0x3F = 63, a valid table index.
		     byte bits2 = (byte)((byte1 & ~0x7f))     == 0? (byte)(byte1 >> 2): (byte)((byte1 >> 2) ^ 0xc0);
		     byte bits3 = (byte)((byte2 & ~0x7f))     == 0? (byte)(byte2 >> 4): (byte)((byte2 >> 4) ^ 0xf0);
		     byte bits4 = (byte)((byte3 & ~0x7f))     == 0? (byte)(byte3 >> 6): (byte)((byte3 >> 6) ^ 0xfc);
		     encodedChars[charIndex++] = ENCODE_TABLE[bits2];
		     encodedChars[charIndex++] = ENCODE_TABLE[bits1<<4 | bits3];
		     encodedChars[charIndex++] = ENCODE_TABLE[bits4    | nibble1<<2];
		     encodedChars[charIndex++] = ENCODE_TABLE[byte3 & 0x3f];
	         } 
	         // A single trailing byte yields two characters plus "=="; the second character holds
	         // only the byte's low two bits shifted up, so its low four bits are zero.
	         if(leftOvers == BITS_PER_BYTE) {
		     byte byte1 = binary[binaryIndex];
		     byte bits1 = (byte)(byte1 & 3);
		     byte bits2 = (byte)((byte1 & ~0x7f)) == 0 ? (byte)(byte1 >> 2): (byte)((byte1 >> 2) ^ 0xc0);
		     encodedChars[charIndex++] = ENCODE_TABLE[bits2];
		     encodedChars[charIndex++] = ENCODE_TABLE[bits1<<4];
		     encodedChars[charIndex++] = PAD_CHAR;
		     encodedChars[charIndex++] = PAD_CHAR;
		} 
		else if(leftOvers == BITS_PER_SHORT) {
		     byte byte1 = binary[binaryIndex++];
		     byte byte2 = binary[binaryIndex  ];
		     byte nibble1 = (byte)(byte2 & 0x0f);
		     byte bits1 = (byte)(byte1 &  3);
		     byte bits2 = (byte)((byte1 & ~0x7f)) == 0 ? (byte)(byte1 >> 2): (byte)((byte1 >> 2) ^ 0xc0);
		     byte bits3 = (byte)((byte2 & ~0x7f)) == 0 ? (byte)(byte2 >> 4): (byte)((byte2 >> 4) ^ 0xf0);
		     encodedChars[charIndex++] = ENCODE_TABLE[bits2];
		     encodedChars[charIndex++] = ENCODE_TABLE[bits1<<4 | bits3];
		     encodedChars[charIndex++] = ENCODE_TABLE[nibble1<<2];
		     encodedChars[charIndex++] = PAD_CHAR;
		}
		encoded = new String(encodedChars);
	     }
	}
	return encoded;
    }

    public static byte[] decode(String encoded) {
	byte decoded[] = null;
	if(encoded != null) {
	  // removeWhitespace compacts this copy in place and returns how many characters it kept; only
	  // that leading part is read afterwards.
	  char eArray[] = encoded.toCharArray();
	  int  siz = removeWhitespace(eArray);

	  // The length is checked after whitespace removal, so text made only of whitespace gives an
	  // empty array rather than null.
	  if(siz % 4 != 0) {
	     decoded = null;

	  } else {
	     int blockCount = siz/4;
	     if (blockCount == 0) {
	         decoded = new byte[0];
	     } else {
                 // The array is sized as if the last block were full; the padding cases below copy
                 // into a shorter array.
                 int   byteCount = blockCount * 3;
                 byte  tmpArray[] = new byte[byteCount];
		 int byteIndex=0;
		 int index=0;
		 // Every block except the last must hold four data characters; any other character, '='
		 // included, returns decoded, which is still null here.
		 for(int bIndex=0; bIndex<blockCount-1; bIndex++) {
		     char   ch1;
		     char   ch2;
		     char   ch3;
		     char   ch4;
		     byte   b1; 
		     byte   b2; 
		     byte   b3; 
		     byte   b4;

		     ch1 = eArray[index++]; if(!isBase64Char(ch1)) return decoded;
		     ch2 = eArray[index++]; if(!isBase64Char(ch2)) return decoded;
		     ch3 = eArray[index++]; if(!isBase64Char(ch3)) return decoded;
		     ch4 = eArray[index++]; if(!isBase64Char(ch4)) return decoded;
		     b1 = DECODE_TABLE[ch1];
		     b2 = DECODE_TABLE[ch2];
		     b3 = DECODE_TABLE[ch3];
		     b4 = DECODE_TABLE[ch4];
		     // Reverses the encode split: "TWFu" gives 19, 22, 5 and 46, then (76 | 1) = 0x4D, the
		     // low byte of 22 << 4 is 0x60 and 0x60 | 1 = 0x61, and the low byte of 5 << 6 is 0x40
		     // and 0x40 | 46 = 0x6E.
		     tmpArray[byteIndex++] = (byte)((b1<<2) | (b2>>4));
		     tmpArray[byteIndex++] = (byte)(((b2)<<4) | ((b3>>2) & 0xf));
		     tmpArray[byteIndex++] = (byte)((b3<<6) | b4);
		 }
		 {
		     char   ch1;
		     char   ch2;
		     char   ch3;
		     char   ch4;
		     int    b1;
		     int    b2;
		     byte   b3;
		     byte   b4;
		     int    codeFlags;

		     ch1 = eArray[index++]; if(!isBase64Char(ch1)) return decoded;
		     ch2 = eArray[index++]; if(!isBase64Char(ch2)) return decoded;
		     b1  = DECODE_TABLE[ch1];
		     b2  = DECODE_TABLE[ch2];
		     ch3 = eArray[index++];
		     ch4 = eArray[index++];
		     // Bit 8 means ch3 is data, 4 means ch4 is data, 2 means ch3 is '=' and 1 means ch4 is
		     // '='. So 0xc is a full block, 0x3 is "xx==" and 0x9 is "xxx=", and a combination
		     // such as '=' before data reaches the default case and yields null.
		     codeFlags = (isBase64Char(ch3)==true? 8:0) | 
				 (isBase64Char(ch4)==true? 4:0) |
			         (isPadChar   (ch3)==true? 2:0) |
		                 (isPadChar   (ch4)==true? 1:0);

		     switch(codeFlags) {
		        case 0xc:
		     	      b3 = DECODE_TABLE[ch3];
			      b4 = DECODE_TABLE[ch4];
		              tmpArray[byteIndex++] = (byte)((b1<<2) | (b2>>4));
		              tmpArray[byteIndex++] = (byte)(((b2 & 0xf)<<4) | ((b3>>2) & 0xf));
		              tmpArray[byteIndex++] = (byte)((b3<<6) | b4);
			      decoded = tmpArray;
		   	      break;
		        case 0x3:
			      // "xx==" carries one byte, and the second character's low four bits must be
			      // zero. For example "TQ==" gives 19 and 16, and 16 & 0xf = 0, so the byte is 76
			      // | 1 = 0x4D.
			      if((b2 & 0x0f) == 0) {
		   	          // At this point byteIndex equals (blockCount-1)*3, so the last byte lands
		   	          // right after the bytes copied from the full blocks.
		   	          decoded = new byte[(blockCount-1)*3+1];
				  for(int copyLen=0; copyLen<(blockCount-1)*3; copyLen++) {
				     decoded[copyLen] = tmpArray[copyLen];
				  }
		   	          decoded[byteIndex++] = (byte)((b1<<2) | (b2>>4));
			      }
			      else {
			  	  decoded = null;
			      }
		   	      break;
		        case 0x9:
		        case 0x1:
		   	      b3 = DECODE_TABLE[ch3];
			      // "xxx=" carries two bytes, and the third value's low two bits must be zero. For
			      // example "TWE=" gives 19, 22 and 4, which decode to 0x4D 0x61.
			      if((b3 & 0x3) == 0) {
		   	          decoded = new byte[(blockCount-1)*3+2];
				  for(int copyLen=0; copyLen<(blockCount-1)*3; copyLen++) {
				     decoded[copyLen] = tmpArray[copyLen];
				  }
		   	          decoded[byteIndex++] = (byte)((b1<<2) | (b2>>4));
				  decoded[byteIndex  ] = (byte)((b2<<4) | ((b3>>2) & 0xf));
			      }
			      else {
			  	  decoded = null;
			      }
		   	      break;

		         default:
		              decoded = null;
		     } 
		  }
	       }
	   }
	}
	return decoded;
    }

    private static boolean isPadChar(char ch) {
	return ch == PAD_CHAR;
    }

    private static boolean isBase64Char(char ch) {
	// The limit check comes first, so a char of 128 or more is rejected without indexing past the
	// 128-entry table.
	return ((ch < ASCII_LIMIT) && DECODE_TABLE[ch] != (byte)(-1));
    }

    private static boolean isWhitespace(char ch) {
       // Only these four characters are stripped; any other whitespace-like character stays and
       // makes decode fail.
       return ((ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t'));
    }

    /**
     * Compacts the kept characters to the front, keeping their order, and returns their count;
     * entries past that count are left as they were, and a null array gives 0.
     */
    private static int removeWhitespace(char chars[]) {
	int     siz = 0;
	if(chars != null) {
           for(int charIndex=0, len=chars.length; charIndex<len; charIndex++) {
	       if(!isWhitespace(chars[charIndex])) {
		  chars[siz++] = chars[charIndex];
	       }
	   }
	}
	return siz;
    }

}
