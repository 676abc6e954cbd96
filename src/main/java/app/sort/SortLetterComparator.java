/*
 * Orders SortCountry entries by sort letters: "@" comes before every other value, "#" after every
 * other value, and the rest follow String.compareTo.
 */
package app.sort;

import com.alvotia.suso56.model.SortCountry;

import java.util.Comparator;

/**
 * 按首字母排序
 */
public class SortLetterComparator implements Comparator {

    @Override
    public int compare(Object lhs,Object rhs) {
        // Anything that is not a SortCountry throws ClassCastException.
        return compareSortLetters((SortCountry) lhs, (SortCountry) rhs);
    }

    public int compareSortLetters(SortCountry firstSortLetter,
                                         SortCountry secondSortLetter) {
        // Equality is checked first, so two "@" or two "#" entries tie. After that, a special
        // value on either side decides before plain string order: for example, "#" against "@"
        // gives 1.
        if (firstSortLetter.getSortLetters().equals(secondSortLetter.getSortLetters())) {
            return 0;
        } else if (firstSortLetter.getSortLetters().equals("@")
                || secondSortLetter.getSortLetters().equals("#")) {
            return -1;
        } else if (firstSortLetter.getSortLetters().equals("#")
                || secondSortLetter.getSortLetters().equals("@")) {
            return 1;
        } else {
            return firstSortLetter.getSortLetters().compareTo(
                    secondSortLetter.getSortLetters());
        }

    }

}
