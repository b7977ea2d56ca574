package unnamed;

import org.apache.commons.text.translate.CharSequenceTranslator;

import java.io.IOException;
import java.io.Writer;
import java.security.InvalidParameterException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Translates character sequences using a lookup map, trying the longest match first.
 */
public class LookupTranslator extends CharSequenceTranslator {

    private final Map<String, String> lookup;
    private final BitSet firstCharSet;
    private final int shortest;
    private final int longest;

    /**
     * Define the lookup table to be used in translation.
     *
     * @param lookupMap map of sequences to their replacements; keys and values are stored as Strings
     */
    public LookupTranslator(Map<CharSequence,CharSequence> lookupMap) {
        if(lookupMap == null)
            throw new InvalidParameterException("lookupMap cannot be null");
        this.lookup = new HashMap<String, String>();
        this.firstCharSet = new BitSet();
        // With an empty map, shortest stays Integer.MAX_VALUE, so translate never enters its loop.
        int currentShortest = Integer.MAX_VALUE;
        int currentLongest = 0;
        for(Map.Entry<CharSequence,CharSequence> pair : lookupMap.entrySet()) {
            lookup.put(pair.getKey().toString(), pair.getValue().toString());
            // An empty key throws here. The first-char set lets translate skip substring lookups
            // for characters that start no key.
            firstCharSet.set(pair.getKey().charAt(0));
            int sz = pair.getKey().length();
            if(sz < currentShortest)
                currentShortest = sz;
            if(sz > currentLongest)
                currentLongest = sz;
        }
        this.shortest = currentShortest;
        this.longest = currentLongest;
    }

    @Override
    public int translate(CharSequence input, int index, Writer out) throws IOException {
        // check if translation exists for the input at position index
        if(firstCharSet.get(input.charAt(index))) {
            int max = longest;
            // Clip to the remaining input. For example, longest 4, length 10 and index 8 give max
            // 2.
            if(index + longest > input.length()) {
                max = input.length() - index;
            }
            // implement greedy algorithm by trying maximum match first
            for(int i=max; i>=shortest; i--) {
                CharSequence subSeq = input.subSequence(index, index + i);
                String result = lookup.get(subSeq.toString());

                if(result != null) {
                    out.write(result);
                    return i;
                }
            }
        }
        return 0;
    }
}
