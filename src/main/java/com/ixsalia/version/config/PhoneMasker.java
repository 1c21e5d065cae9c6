package com.ixsalia.version.config;

import java.util.regex.Pattern;

/**
 * Masks long digit runs in displayed text.
 */
public class PhoneMasker{

    /**
     * Cuts the text at the last run of 11 digits and replaces the rest with asterisks,
     * repeating while an 11-digit run remains.
     */
    protected static String maskPhone(String content){
        // Needs at least 11 consecutive digits somewhere in the text to match.
        Pattern p = Pattern.compile(".*[0-9]{11}.*", Pattern.DOTALL);
        boolean match = p.matcher(content).matches();
        while(match){
            int start = 0;
            int currentNumber = 0;
            for (int j = 0; j < content.length(); j++) {
                if (Character.isDigit((content.charAt(j)))) {
                    currentNumber++;
                    // Records where the run starts once it reaches 11 digits. For a longer run
                    // this stays at the run's first digit, and later runs overwrite it.
                    if (currentNumber == 11) {
                        start = j - 10;
                    }
                }else{
                    currentNumber = 0;
                }
            }
            // Everything from the last 11-digit run onward, trailing text included, becomes 11
            // asterisks. For example, "a12345678901b12345678901c" gives "a12345678901b***********"
            // on the first pass and "a***********" on the second.
            content = content.subSequence(0, start).toString() + "***********";

            match = p.matcher(content).matches();
        }
        return content;
    }
}
