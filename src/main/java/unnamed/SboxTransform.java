/*
 * Rewrites the numbered words of a shared CipherState in place with one long, fixed run of AND,
 * OR, XOR and AND-NOT steps, with no branch and no loop, so every call performs the same steps in
 * the same order. Each step reads words as the steps above it left them, and many words serve
 * first as an input and then as scratch, so a word's value on entry is gone once it is reassigned.
 * Because SboxTransform keeps the CipherState by reference, a second call on the same state starts
 * from the words the first call left behind. Nothing in permute synchronizes on the state, so
 * overlapping calls on one CipherState would interleave these read-modify-write steps.
 */
package unnamed;

/**
 * Runs one fixed round of bitwise mixing over the shared state words.
 * The two buffers are not read or written here.
 */
final class SboxTransform implements BlockTransform {
    /**
     * Shared state that every call reads and rewrites in place. The constructor stores it without
     * a null check, so a null state only fails at the first field access in permute.
     */
    final CipherState context;

    /**
     * Keeps the reference, not a copy, so words changed by permute are visible to every other
     * holder of the same CipherState.
     */
    SboxTransform(CipherState context) {
        this.context = context;
    }

    /**
     * Implements BlockTransform.permute. Neither array parameter is dereferenced, so null or empty
     * arrays of any length raise no exception here; the call's only effect is the rewrite of
     * context's words.
     */
    @Override
    public void permute(byte[] iData, byte[] oData) {
        // The first chain computes ((((word67 & ~word34) ^ word139) | word105) ^ word69) into
        // word67. Example in the low four bits: word67 = 1100 and word34 = 1010 give 0100; word139
        // = 0011 gives 0111; word105 = 1000 gives 1111; word69 = 0101 gives 1010.
        context.word67 &= ~context.word34;
        context.word67 ^= context.word139;
        context.word67 |= context.word105;
        context.word67 ^= context.word69;
        // The mixed word67 moves on: word64 absorbs it, then word45 absorbs the new word64. word64
        // and word67 are reassigned as scratch further down, so these two XORs must run before
        // those steps.
        context.word64 ^= context.word67;
        context.word45 ^= context.word64;
        // word114 is built as ((((word114 | word2) ^ word94) | word34) ^ word152). word94 and
        // word152 are read here with their entry values, before the steps below reuse them as
        // scratch.
        context.word114 |= context.word2;
        context.word114 ^= context.word94;
        context.word114 |= context.word34;
        context.word114 ^= context.word152;
        // word96 absorbs word114 and is then ANDed with word10, which clears every bit where
        // word10 is 0 before word141 is XORed in. Example: word96 ^ word114 = 0110 and word10 =
        // 0011 give 0010, and word141 = 0001 then gives 0011, which lands in word43.
        context.word96 ^= context.word114;
        context.word96 &= context.word10;
        context.word96 ^= context.word141;
        context.word43 ^= context.word96;
        // word78 absorbs word116 and is then folded into word30. word78 is overwritten on the next
        // step, so this XOR survives only inside word30, which most of the steps below read.
        context.word78 ^= context.word116;
        context.word30 ^= context.word78;
        // From here word78 is scratch holding word30 & word0. The next steps read it to build
        // word116, word96, word141, word114 and word152, and it is read again when word96 and
        // word99 are formed below.
        context.word78 = context.word30 & context.word0;
        context.word116 = context.word62 & ~context.word78;
        // word96 and word141 both get word62 & word78, but word141 is replaced at once by word54 &
        // ~(word62 & word78). Example: word62 = 1100 and word78 = 1010 give 1000, and with word54
        // = 1111 word141 becomes 0111.
        context.word96 = context.word62 & context.word78;
        context.word141 = context.word62 & context.word78;
        context.word141 = context.word54 & ~context.word141;
        context.word114 = context.word54 & context.word78;
        // word152 becomes word0 & ~word78, and the next four steps of the form word62 & ~word152
        // each start a separate chain: word94 keeps it, word64 XORs in word30, and word67 XORs in
        // word78 and ORs in word54. The last copy overwrites word152 itself, so it must follow the
        // other three reads.
        context.word152 = context.word0 & ~context.word78;
        context.word94 = context.word62 & ~context.word152;
        context.word64 = context.word62 & ~context.word152;
        context.word64 ^= context.word30;
        context.word67 = context.word62 & ~context.word152;
        context.word67 ^= context.word78;
        context.word67 |= context.word54;
        context.word152 = context.word62 & ~context.word152;
        // word69 and word139 mix word30 with word160, word163, word38 and word108. The AND-NOT
        // with word6 clears each bit set in word6 before word69 is XORed back in, so word139
        // equals word69 wherever word6 is 1.
        context.word69 = context.word30 | context.word160;
        context.word69 ^= context.word163;
        context.word69 ^= context.word38;
        context.word139 = context.word108 & ~context.word30;
        context.word139 &= context.word38;
        context.word139 ^= context.word163;
        context.word139 &= ~context.word6;
        context.word139 ^= context.word69;
        // word69 is reused as ((word160 & ~word30) ^ word59) & word38. word160, word59 and word108
        // still hold their entry values here, since their first reassignments come further down.
        context.word69 = context.word160 & ~context.word30;
        context.word69 ^= context.word59;
        context.word69 &= context.word38;
        // (word62 & ~word97) ^ word97 equals word62 | word97, so word87 ends as word54 & ~(word62
        // | word97). Example: word62 = 1100 and word97 = 1010 give 0100 ^ 1010 = 1110, which is
        // 1100 | 1010.
        context.word97 = context.word30 | context.word0;
        context.word87 = context.word62 & ~context.word97;
        context.word87 ^= context.word97;
        context.word87 = context.word54 & ~context.word87;
        // word111 starts as (word62 & word97) ^ word30 while word97 is still word30 | word0.
        // word114 takes this unmasked word111 before word111 is narrowed by word54, so the XOR
        // must stay ahead of that AND.
        context.word111 = context.word62 & context.word97;
        context.word111 ^= context.word30;
        context.word114 ^= context.word111;
        context.word114 |= context.word38;
        context.word111 &= context.word54;
        // word162 and word116 read word97 as word30 | word0; word97 is then reassigned from the
        // updated word116, so both reads must stay above that assignment.
        context.word162 = context.word97 | context.word54;
        context.word116 ^= context.word97;
        context.word97 = context.word116 ^ context.word54;
        // word18 holds the bits of word30 not set in word0 and seeds word152, word130 and word96.
        // word152 is cleared wherever word54 is set and then XORed with word153, which still holds
        // its entry value.
        context.word18 = context.word30 & ~context.word0;
        context.word152 ^= context.word18;
        context.word152 = context.word152 & ~context.word54;
        context.word152 ^= context.word153;
        context.word130 = context.word18 ^ context.word62;
        context.word111 ^= context.word130;
        context.word130 = context.word18 & ~context.word54;
        context.word130 ^= context.word116;
        context.word130 |= context.word38;
        // word96 absorbs word18 first; the new word116 then becomes ((word54 & ~((word62 & word18)
        // ^ word78)) ^ word96), cleared where word38 is set, and is XORed with word97.
        context.word96 ^= context.word18;
        context.word116 = context.word62 & context.word18;
        context.word116 ^= context.word78;
        context.word116 = context.word54 & ~context.word116;
        context.word116 ^= context.word96;
        context.word116 = context.word116 & ~context.word38;
        context.word116 ^= context.word97;
        // word18 is narrowed to word62 & word18 and XORed with word30 ^ word0, now held in word97.
        // word67 takes this word18 and is then cleared wherever word38 is set.
        context.word18 &= context.word62;
        context.word97 = context.word30 ^ context.word0;
        context.word18 ^= context.word97;
        context.word67 ^= context.word18;
        context.word67 = context.word67 & ~context.word38;
        // word96 and word99 take word62 & word97 and word62 & ~word97, each XORed with word78.
        // Before the XOR the two share no set bit and together give word62: word62 = 1100 and
        // word97 = 1010 give 1000 and 0100.
        context.word96 = context.word62 & context.word97;
        context.word96 ^= context.word78;
        context.word99 = context.word62 & ~context.word97;
        context.word99 ^= context.word78;
        // (word60 & ~word30) ^ word60 equals word60 & word30; for word60 = 1100 and word30 = 1010,
        // 0100 ^ 1100 = 1000, which is 1100 & 1010. The chain then keeps the bits under word38,
        // XORs word30, clears the bits under word6 and XORs word30 again.
        context.word78 = context.word60 & ~context.word30;
        context.word78 ^= context.word60;
        context.word78 &= context.word38;
        context.word78 ^= context.word30;
        context.word78 &= ~context.word6;
        context.word78 ^= context.word30;
        // word78 keeps only the bits of word14 where the chain result is 0; this value is later
        // folded through word94 into word29.
        context.word78 = context.word14 & ~context.word78;
        // word147 is word0 & ~word30, the reverse of word18 above. word144 = word62 & word147
        // leads word66, which adds word64, is ORed with word38 and XORs word111.
        context.word147 = context.word0 & ~context.word30;
        context.word144 = context.word62 & context.word147;
        context.word66 = context.word54 & ~context.word144;
        context.word66 ^= context.word64;
        context.word66 |= context.word38;
        context.word66 ^= context.word111;
        // word144 is narrowed by word54 and XORed with word99, which still holds (word62 &
        // ~word97) ^ word78. word99 is reassigned on the next step, so this read must come first.
        context.word144 &= context.word54;
        context.word144 ^= context.word99;
        context.word99 = context.word62 & context.word147;
        context.word99 ^= context.word97;
        context.word141 ^= context.word99;
        context.word141 |= context.word38;
        // word62 & word147 is computed again because word99 was overwritten in between. (word62 &
        // word147) ^ word147 equals word147 & ~word62, which is then masked by word54 and XORed
        // with word18.
        context.word99 = context.word62 & context.word147;
        context.word99 ^= context.word147;
        context.word99 &= context.word54;
        context.word99 ^= context.word18;
        // word130 gathers word99, is masked by word46 and XORed with word66, and the result lands
        // in word121. The new word121 is read at once by word161, word76 and word130, and by many
        // steps further down, so it must be updated before them.
        context.word130 ^= context.word99;
        context.word130 &= context.word46;
        context.word130 ^= context.word66;
        context.word121 ^= context.word130;
        context.word161 |= context.word121;
        context.word76 &= ~context.word121;
        context.word130 = context.word121 | context.word157;
        // word66 is rebuilt from word54 & word147 and word153, which still holds its entry value;
        // it is masked, passed through word46 & ~word66 and XORed with word116 before reaching
        // word9.
        context.word66 = context.word54 & context.word147;
        context.word66 ^= context.word153;
        context.word66 &= ~context.word38;
        context.word66 ^= context.word144;
        context.word66 = context.word46 & ~context.word66;
        context.word66 ^= context.word116;
        context.word9 ^= context.word66;
        // The new word9 is split by word134. word9 & word134 feeds word116, word144 and word137;
        // the same value word66 & ~word115 goes to both word116 and word144 because each is
        // combined differently below.
        context.word66 = context.word9 & context.word134;
        context.word116 = context.word66 & ~context.word115;
        context.word144 = context.word66 & ~context.word115;
        context.word137 ^= context.word66;
        context.word66 = context.word9 & ~context.word134;
        // word66 now holds word9 & ~word134. (word66 & ~word115) ^ word66 equals word66 & word115:
        // for word66 = 1100 and word115 = 1010, 0100 ^ 1100 = 1000.
        context.word153 = context.word66 & ~context.word115;
        context.word153 ^= context.word66;
        // word99 = word66 ^ word115 splits word89 into word89 & ~word99 (into word18) and word89 &
        // word99 (into word97); each half has no set bit in common with the other.
        context.word99 = context.word66 ^ context.word115;
        context.word18 = context.word89 & ~context.word99;
        context.word97 = context.word89 & context.word99;
        context.word97 ^= context.word137;
        context.word66 &= context.word89;
        context.word66 ^= context.word153;
        // word153 becomes word134 ^ word9. word151 is XORed with its own entry value, since Java
        // reads the right side in full before storing.
        context.word153 = context.word134 ^ context.word9;
        context.word137 = context.word153 & ~context.word89;
        context.word151 = context.word153 ^ context.word151;
        context.word111 = context.word89 & context.word151;
        context.word64 = context.word89 & ~context.word151;
        context.word64 ^= context.word9;
        // word74 = word134 | word9, so word124 = word74 & ~word9 equals word134 & ~word9. Example:
        // word134 = 1100 and word9 = 1010 give 1110 & 0101 = 0100.
        context.word74 = context.word134 | context.word9;
        context.word124 = context.word74 & ~context.word9;
        context.word143 = context.word89 | context.word124;
        context.word143 ^= context.word99;
        // word164 absorbs word124 before word124 is rebuilt from that word164, so the two updates
        // cannot swap. word164 is then narrowed by word89 and XORed with word74 ^ word116, where
        // word116 still holds word66 & ~word115.
        context.word164 ^= context.word124;
        context.word124 = context.word164 & context.word89;
        context.word124 ^= context.word9;
        context.word164 &= context.word89;
        context.word116 = context.word74 ^ context.word116;
        context.word164 ^= context.word116;
        // word86 absorbs word74 and is cleared wherever word89 is set.
        context.word86 ^= context.word74;
        context.word86 &= ~context.word89;
        context.word116 = context.word9 & ~context.word115;
        context.word116 ^= context.word134;
        context.word116 &= ~context.word89;
        context.word116 ^= context.word151;
        // word151 is reused for word134 & ~word9, the same bits as word124 held before it was
        // reassigned. It feeds word144, which reaches word18, word111 and word137.
        context.word151 = context.word134 & ~context.word9;
        context.word144 = context.word151 ^ context.word144;
        context.word18 = context.word144 ^ context.word18;
        context.word144 = context.word151 & ~context.word115;
        context.word144 = context.word74 ^ context.word144;
        context.word111 = context.word144 ^ context.word111;
        context.word137 = context.word144 ^ context.word137;
        // word151 & ~word115 ^ word9 reaches word158; word151 is then reused for word153 ^ (word89
        // | (word9 ^ word115)).
        context.word151 = context.word151 & ~context.word115;
        context.word151 = context.word9 ^ context.word151;
        context.word158 ^= context.word151;
        context.word151 = context.word9 ^ context.word115;
        context.word151 = context.word89 | context.word151;
        context.word151 = context.word153 ^ context.word151;
        // word94 still holds word62 & ~word152 from the start. It becomes word96 ^ (word54 &
        // (word147 ^ word94)) and is folded into word67.
        context.word94 = context.word147 ^ context.word94;
        context.word94 = context.word54 & context.word94;
        context.word94 = context.word96 ^ context.word94;
        context.word67 = context.word94 ^ context.word67;
        // word126 ^ ((word126 ^ word30) & ~word38) takes word126's bit where word38 is 1 and
        // word30's bit where word38 is 0. Example: word126 = 1100, word30 = 1010, word38 = 0011:
        // 0110 & 1100 = 0100, ^ 1100 = 1000.
        context.word94 = context.word126 ^ context.word30;
        context.word94 = context.word94 & ~context.word38;
        context.word94 = context.word126 ^ context.word94;
        context.word94 = context.word6 | context.word94;
        // word126 = word60 & ~word30 feeds word65 and word96. word96 is XORed with word33 while
        // word33 still holds its entry value; the new word96 drives the whole block below.
        context.word126 = context.word60 & ~context.word30;
        context.word65 = context.word126 ^ context.word65;
        context.word65 = context.word6 | context.word65;
        context.word96 = context.word126 & context.word38;
        context.word96 = context.word163 ^ context.word96;
        context.word96 = context.word6 | context.word96;
        context.word96 = context.word126 ^ context.word96;
        context.word96 = context.word14 & context.word96;
        context.word96 = context.word139 ^ context.word96;
        context.word96 ^= context.word33;
        // word164 is cleared under word96 and XORed with word137, then word137 is overwritten, so
        // this read must come first.
        context.word164 &= ~context.word96;
        context.word164 = context.word137 ^ context.word164;
        // word137 = word96 & ~word41 splits word57 into word139 (word57 & word137) and a new
        // word137 (word137 ^ word57), which updates word13.
        context.word137 = context.word96 & ~context.word41;
        context.word139 = context.word57 & context.word137;
        context.word137 = context.word137 ^ context.word57;
        context.word13 = context.word137 ^ context.word13;
        context.word158 |= context.word96;
        // word137 becomes word41 | word96, so word128 = word137 & ~word96 below equals word41 &
        // ~word96; word137 is not changed between these steps.
        context.word137 = context.word41 | context.word96;
        context.word126 = context.word57 & ~context.word137;
        context.word126 = context.word96 ^ context.word126;
        context.word126 &= context.word3;
        context.word163 = context.word57 & context.word137;
        context.word147 = context.word57 & ~context.word137;
        context.word153 = context.word3 & ~context.word147;
        context.word153 = context.word128 ^ context.word153;
        context.word128 = context.word137 & ~context.word96;
        context.word144 = context.word137 ^ context.word57;
        context.word74 = context.word3 | context.word144;
        // word131 is XORed with its entry value before it is reused for word96 & word41.
        context.word131 = context.word137 ^ context.word131;
        context.word126 = context.word131 ^ context.word126;
        // word138 = word96 & ~(word96 & word41) equals word96 & ~word41. Example: word96 = 1100
        // and word41 = 1010 give word131 = 1000 and word138 = 0100.
        context.word131 = context.word96 & context.word41;
        context.word99 = context.word3 | context.word131;
        context.word100 = context.word131 ^ context.word57;
        context.word100 ^= context.word3;
        context.word138 = context.word96 & ~context.word131;
        context.word139 = context.word138 ^ context.word139;
        context.word72 = context.word138 ^ context.word72;
        context.word72 = context.word3 | context.word72;
        context.word72 = context.word57 ^ context.word72;
        // word150 absorbs word138, and word138 is then reused as word3 & ~word150, so word150 must
        // be updated first.
        context.word150 ^= context.word138;
        context.word138 = context.word3 & ~context.word150;
        // word106 = word41 ^ word96 feeds word163, word155, word150 and a new word106. word57 &
        // word106 is computed twice because each copy goes to a different chain.
        context.word106 = context.word41 ^ context.word96;
        context.word163 = context.word106 ^ context.word163;
        context.word163 = context.word3 | context.word163;
        context.word155 = context.word57 & context.word106;
        context.word155 = context.word131 ^ context.word155;
        context.word155 &= ~context.word3;
        context.word155 = context.word150 ^ context.word155;
        context.word150 = context.word57 & context.word106;
        context.word150 = context.word128 ^ context.word150;
        context.word150 = context.word3 & ~context.word150;
        context.word106 = context.word57 & ~context.word106;
        context.word106 = context.word137 ^ context.word106;
        context.word106 = context.word3 | context.word106;
        context.word106 = context.word147 ^ context.word106;
        // word79 absorbs word96 and is then XORed into both word163 and word127.
        context.word79 = context.word96 ^ context.word79;
        context.word163 = context.word79 ^ context.word163;
        context.word127 = context.word79 ^ context.word127;
        // word124, word66, word18 and word64 each combine word96 (ORed, or cleared under it) with
        // values built above, which ties them to word96 before they are reused below.
        context.word124 = context.word96 | context.word124;
        context.word124 = context.word66 ^ context.word124;
        context.word66 = context.word3 & ~context.word96;
        context.word66 = context.word139 ^ context.word66;
        context.word18 &= ~context.word96;
        context.word18 = context.word97 ^ context.word18;
        context.word64 &= ~context.word96;
        context.word64 = context.word151 ^ context.word64;
        // (word57 & ~word96) ^ word96 equals word57 | word96; for word57 = 1100 and word96 = 1010,
        // 0100 ^ 1010 = 1110.
        context.word151 = context.word57 & ~context.word96;
        context.word151 = context.word96 ^ context.word151;
        context.word150 = context.word151 ^ context.word150;
        context.word151 = context.word3 | context.word151;
        context.word111 &= ~context.word96;
        context.word111 = context.word116 ^ context.word111;
        context.word86 = context.word96 | context.word86;
        context.word86 = context.word143 ^ context.word86;
        // word143 = word59 ^ (word75 & ~word30) is read into word59 under word38 and into word71.
        // word59 is read before it is reassigned on the same step, as Java evaluates the right
        // side first.
        context.word143 = context.word75 & ~context.word30;
        context.word143 = context.word59 ^ context.word143;
        context.word59 = context.word143 & context.word38;
        context.word71 ^= context.word143;
        // word143 is reused as word160 ^ (word108 & ~word30) while word160 and word108 still hold
        // their entry values; word160 is reassigned only after this chain reads it.
        context.word143 = context.word108 & ~context.word30;
        context.word143 = context.word160 ^ context.word143;
        context.word59 ^= context.word143;
        context.word59 = context.word6 | context.word59;
        // word75 becomes (word108 ^ (word75 & ~word30)) & word38, keeping only the bits where
        // word38 is set.
        context.word75 &= ~context.word30;
        context.word75 = context.word108 ^ context.word75;
        context.word75 = context.word75 & context.word38;
        // word160 is now word30 ^ word62. word162, word141 and word87 each take it in, and word87
        // is XORed into word114.
        context.word160 = context.word30 ^ context.word62;
        context.word162 = context.word160 ^ context.word162;
        context.word141 = context.word162 ^ context.word141;
        context.word87 = context.word160 ^ context.word87;
        // word114 is cleared wherever word46 is set and XORed with word67; the result is folded
        // into word11.
        context.word114 ^= context.word87;
        context.word114 = context.word46 & ~context.word114;
        context.word114 = context.word67 ^ context.word114;
        context.word11 ^= context.word114;
        // word30 | word60 is recomputed here and twice below, because each earlier copy was stored
        // in a word that changes before the next use. word92 still holds its entry value.
        context.word114 = context.word30 | context.word60;
        context.word114 = context.word92 ^ context.word114;
        context.word69 = context.word114 ^ context.word69;
        context.word75 ^= context.word114;
        context.word59 = context.word75 ^ context.word59;
        // word75 is rebuilt from word22 (its entry value) and word30 | word60, ORed with word6,
        // XORed with word69, then keeps only the bits of word14 where that result is 0.
        context.word75 = context.word30 | context.word60;
        context.word75 = context.word22 ^ context.word75;
        context.word75 &= ~context.word38;
        context.word75 = context.word6 | context.word75;
        context.word75 = context.word69 ^ context.word75;
        context.word75 = context.word14 & ~context.word75;
        context.word69 = context.word30 | context.word108;
        context.word69 = context.word38 & context.word69;
        context.word69 = context.word143 ^ context.word69;
        // word94, the word38-chosen mix from above, absorbs word69 and then word78 before the
        // result lands in word29. word78 is then reused as word45 ^ word29, with word45 as updated
        // near the top.
        context.word94 ^= context.word69;
        context.word78 = context.word94 ^ context.word78;
        context.word29 = context.word78 ^ context.word29;
        context.word78 = context.word45 ^ context.word29;
        // word95 | word29 ^ word73 is split by word121 into word95 & ~word121 and word121 &
        // ~word95. The two parts never share a set bit: for word95 = 1100 and word121 = 1010 they
        // are 0100 and 0010.
        context.word95 |= context.word29;
        context.word95 = context.word73 ^ context.word95;
        context.word73 = context.word95 & ~context.word121;
        context.word95 = context.word121 & ~context.word95;
        // word113 is narrowed by ~word29 using its entry value and XORed with word110; word34 then
        // absorbs word73 and word149 absorbs word95.
        context.word113 &= ~context.word29;
        context.word113 = context.word110 ^ context.word113;
        context.word73 = context.word113 ^ context.word73;
        context.word34 ^= context.word73;
        context.word95 ^= context.word113;
        context.word149 ^= context.word95;
        // word145 is split by word121 the same way, into word85 and a new word145, before word107
        // is XORed into both.
        context.word145 &= ~context.word29;
        context.word145 = context.word85 ^ context.word145;
        context.word85 = context.word145 & ~context.word121;
        context.word145 = context.word121 & ~context.word145;
        // word95 becomes word45 & ~word29, and word113 and word73 both take word95 & ~word37
        // because each is combined differently further down.
        context.word95 = context.word45 & ~context.word29;
        context.word113 = context.word95 & ~context.word37;
        context.word73 = context.word95 & ~context.word37;
        // word94 = word29 & ~(word45 & word29) equals word29 & ~word45. Example: word29 = 1100 and
        // word45 = 1010 give word110 = 1000 and word94 = 0100.
        context.word110 = context.word45 & context.word29;
        context.word94 = context.word29 & ~context.word110;
        context.word69 = context.word37 | context.word94;
        // (word29 | word45) & ~word29 equals word45 & ~word29.
        context.word143 = context.word29 | context.word45;
        context.word143 &= ~context.word29;
        // word107 absorbs word29 and word120, then is XORed into word85, which reaches word62, and
        // into word145, which reaches word52.
        context.word107 = context.word29 | context.word107;
        context.word107 = context.word120 ^ context.word107;
        context.word85 = context.word107 ^ context.word85;
        context.word62 ^= context.word85;
        context.word145 = context.word107 ^ context.word145;
        context.word52 = context.word145 ^ context.word52;
        // word145 now holds word29 & ~word45, the same bits as word94; word145 is later XORed with
        // word53 while word94 is combined with word53 & ~word94, so both copies are needed.
        context.word145 = context.word29 & ~context.word45;
        // word122 absorbs word30, and the chain through word68, word152, word46 and word141
        // reaches word61, which drives the block below.
        context.word122 = context.word30 ^ context.word122;
        context.word68 = context.word122 ^ context.word68;
        context.word68 &= ~context.word38;
        context.word68 = context.word152 ^ context.word68;
        context.word68 = context.word46 & context.word68;
        context.word68 = context.word141 ^ context.word68;
        context.word61 = context.word68 ^ context.word61;
        // word61 is combined with word15, word31 and word23. word141 and word152 both take word15
        // & ~word61; the same value is computed again later because each copy is reassigned before
        // reuse.
        context.word68 = context.word31 | context.word61;
        context.word141 = context.word15 & ~context.word61;
        context.word152 = context.word15 & ~context.word61;
        context.word122 = context.word15 & context.word61;
        context.word122 = context.word31 & ~context.word122;
        context.word133 ^= context.word61;
        // word107 = word61 & ~word23, so word120 = word61 & ~word107 equals word61 & word23.
        // Example: word61 = 1100 and word23 = 1010 give 0100 and then 1000.
        context.word107 = context.word61 & ~context.word23;
        context.word85 = context.word15 & context.word107;
        context.word120 = context.word61 & ~context.word107;
        context.word114 = context.word31 & ~context.word120;
        context.word92 = context.word15 & ~context.word107;
        context.word92 = context.word107 ^ context.word92;
        context.word67 = context.word61 & context.word23;
        context.word87 = context.word67 ^ context.word15;
        context.word68 = context.word87 ^ context.word68;
        context.word87 &= context.word31;
        context.word160 = context.word15 & context.word61;
        context.word162 = context.word15 & ~context.word61;
        context.word162 &= context.word31;
        // word140 is read here with its entry value before being reused on the next steps.
        context.word162 = context.word140 ^ context.word162;
        context.word162 = context.word7 & ~context.word162;
        context.word140 = context.word15 & ~context.word61;
        context.word140 = context.word107 ^ context.word140;
        context.word107 = context.word15 & context.word61;
        context.word107 = context.word67 ^ context.word107;
        context.word116 = context.word107 & context.word31;
        // (word107 & ~word31) ^ word107 equals word107 & word31, the same value word116 took on
        // the step above; word97 then keeps it under word7 and ORs word39.
        context.word97 = context.word107 & ~context.word31;
        context.word97 = context.word107 ^ context.word97;
        context.word97 = context.word7 & context.word97;
        context.word97 = context.word39 | context.word97;
        context.word107 = context.word15 & context.word61;
        context.word139 = context.word15 & ~context.word61;
        context.word139 = context.word67 ^ context.word139;
        context.word139 &= context.word31;
        context.word139 = context.word133 ^ context.word139;
        context.word139 = context.word7 & context.word139;
        // word133 is read at its value from the earlier XOR with word61, then reused for word23 ^
        // word61.
        context.word133 = context.word23 ^ context.word61;
        context.word107 = context.word133 ^ context.word107;
        context.word107 &= ~context.word31;
        context.word107 = context.word140 ^ context.word107;
        context.word67 = context.word15 & ~context.word133;
        context.word67 &= context.word31;
        context.word141 = context.word133 ^ context.word141;
        context.word116 = context.word141 ^ context.word116;
        context.word116 = context.word7 & context.word116;
        context.word116 = context.word68 ^ context.word116;
        context.word87 = context.word133 ^ context.word87;
        context.word136 = context.word87 ^ context.word136;
        // word87 = word61 & ~word110, where word110 is still word45 & word29.
        context.word87 = context.word61 & ~context.word110;
        // word133 becomes word23 & ~word61; it is not changed before word152 = word133 | word61,
        // which therefore equals word23 | word61.
        context.word133 = context.word23 & ~context.word61;
        context.word68 = context.word31 & ~context.word133;
        context.word68 = context.word140 ^ context.word68;
        context.word68 = context.word7 & context.word68;
        context.word152 = context.word133 ^ context.word152;
        context.word140 = context.word31 & ~context.word152;
        context.word140 = context.word120 ^ context.word140;
        context.word68 = context.word140 ^ context.word68;
        context.word68 &= ~context.word39;
        // word68 is cleared wherever word39 is set, XORed with word116, and folded into word50.
        context.word68 = context.word116 ^ context.word68;
        context.word50 ^= context.word68;
        context.word152 = context.word31 & ~context.word152;
        context.word152 = context.word92 ^ context.word152;
        context.word162 = context.word152 ^ context.word162;
        context.word152 = context.word133 | context.word61;
        context.word160 = context.word152 ^ context.word160;
        context.word122 = context.word160 ^ context.word122;
        context.word122 = context.word7 & context.word122;
        context.word122 = context.word114 ^ context.word122;
        context.word122 |= context.word39;
        context.word122 = context.word136 ^ context.word122;
        // word122 is XORed with word28 after the word7, word114, word39 and word136 steps.
        context.word122 ^= context.word28;
        context.word85 = context.word152 ^ context.word85;
        context.word67 = context.word85 ^ context.word67;
        context.word139 ^= context.word67;
        context.word139 &= ~context.word39;
        context.word139 = context.word162 ^ context.word139;
        // word54 is read by many steps above with its entry value; from here its new value is what
        // the word0 block below reads.
        context.word54 ^= context.word139;
        // (word15 & word133) ^ word133 equals word133 & ~word15.
        context.word139 = context.word15 & context.word133;
        context.word139 = context.word133 ^ context.word139;
        context.word139 = context.word7 & ~context.word139;
        context.word139 = context.word107 ^ context.word139;
        context.word97 = context.word139 ^ context.word97;
        // word32 absorbs word97 after word97 was built from word139 and the earlier word7 and
        // word39 terms.
        context.word32 ^= context.word97;
        // This is the first change to word108; its entry value was read in the word69, word143 and
        // word75 chains above, so this step must follow them.
        context.word108 &= ~context.word30;
        context.word108 = context.word60 ^ context.word108;
        context.word108 = context.word108 & context.word38;
        context.word108 = context.word6 | context.word108;
        context.word108 = context.word71 ^ context.word108;
        context.word75 ^= context.word108;
        context.word55 = context.word75 ^ context.word55;
        // word48 is cleared wherever the new word55 is set; word91 is replaced by word55 & ~word91
        // using its entry value.
        context.word48 &= ~context.word55;
        context.word91 = context.word55 & ~context.word91;
        // word75 keeps the bits of word38 not in word30 | word60, feeding word65, which reaches
        // word51 and then word142.
        context.word75 = context.word30 | context.word60;
        context.word75 = context.word38 & ~context.word75;
        context.word65 = context.word75 ^ context.word65;
        context.word65 = context.word14 & context.word65;
        context.word65 = context.word59 ^ context.word65;
        context.word51 = context.word65 ^ context.word51;
        context.word142 ^= context.word51;
        // word65 = word5 | word51 is ORed with word27 twice: once into word59 with word121 added,
        // once into word65 itself.
        context.word65 = context.word5 | context.word51;
        context.word59 = context.word27 | context.word65;
        context.word59 = context.word121 | context.word59;
        context.word65 = context.word27 | context.word65;
        // word75 = word51 & ~word5, so word139 = word51 & ~word75 equals word51 & word5, the same
        // value word162 takes further down.
        context.word75 = context.word51 & ~context.word5;
        context.word108 = context.word75 & ~context.word27;
        context.word71 = context.word75 & ~context.word121;
        context.word97 = context.word75 ^ context.word27;
        context.word97 ^= context.word121;
        context.word139 = context.word51 & ~context.word75;
        context.word107 = context.word121 | context.word139;
        context.word107 = context.word51 ^ context.word107;
        context.word133 = context.word139 ^ context.word27;
        context.word133 &= ~context.word121;
        context.word133 = context.word157 ^ context.word133;
        context.word65 = context.word139 ^ context.word65;
        context.word65 &= ~context.word121;
        context.word65 = context.word51 ^ context.word65;
        context.word139 = context.word75 & ~context.word27;
        // word157 is overwritten only after its read when word133 was built above.
        context.word157 = context.word27 | context.word75;
        context.word76 = context.word157 ^ context.word76;
        context.word157 = context.word51 & ~context.word27;
        context.word162 = context.word51 & context.word5;
        context.word67 = context.word5 ^ context.word51;
        context.word85 = context.word67 & ~context.word27;
        context.word85 = context.word162 ^ context.word85;
        context.word161 ^= context.word85;
        context.word85 = context.word67 & ~context.word27;
        context.word85 = context.word75 ^ context.word85;
        context.word157 = context.word67 ^ context.word157;
        context.word157 = context.word121 | context.word157;
        // word75 now holds word5 & ~word51, so word162 = word75 | word51 equals word5 | word51.
        context.word75 = context.word5 & ~context.word51;
        context.word162 = context.word27 | context.word75;
        context.word162 = context.word67 ^ context.word162;
        context.word157 = context.word162 ^ context.word157;
        context.word162 = context.word27 | context.word75;
        context.word162 = context.word5 ^ context.word162;
        context.word152 = context.word121 | context.word162;
        context.word71 = context.word162 ^ context.word71;
        context.word162 = context.word75 | context.word51;
        // word162 & ~word27 is taken three times into word136 because each copy is XORed with a
        // different word and combined again before reuse.
        context.word136 = context.word162 & ~context.word27;
        context.word130 ^= context.word136;
        context.word59 = context.word136 ^ context.word59;
        context.word136 = context.word162 & ~context.word27;
        context.word136 = context.word51 ^ context.word136;
        context.word152 = context.word136 ^ context.word152;
        context.word136 = context.word162 & ~context.word27;
        context.word136 = context.word67 ^ context.word136;
        context.word136 = context.word121 | context.word136;
        context.word139 = context.word162 ^ context.word139;
        context.word136 = context.word139 ^ context.word136;
        // word139 is reused and finally XORed with word142 as updated from word51 above.
        context.word139 = context.word75 & ~context.word27;
        context.word139 = context.word67 ^ context.word139;
        context.word139 = context.word121 | context.word139;
        context.word139 ^= context.word142;
        context.word108 = context.word75 ^ context.word108;
        context.word108 ^= context.word121;
        // word1 = word17 & ~word1 reads word1's entry value; the chain through word25, word33,
        // word80, word63 and word103 uses entry values too and lands in word12.
        context.word1 = context.word17 & ~context.word1;
        context.word25 = context.word1 & ~context.word25;
        context.word25 = context.word33 & ~context.word25;
        context.word80 = context.word25 ^ context.word80;
        context.word80 |= context.word63;
        context.word80 = context.word103 ^ context.word80;
        context.word12 ^= context.word80;
        // This block splits the new word12 against word4, word101, word112, word146, word20 and
        // word36.
        context.word80 = context.word12 & ~context.word101;
        context.word80 &= ~context.word36;
        context.word103 = context.word12 & context.word4;
        context.word103 = context.word20 ^ context.word103;
        context.word25 = context.word4 ^ context.word12;
        // (word12 & ~word112) ^ word112 equals word12 | word112; for word12 = 1100 and word112 =
        // 1010, 0100 ^ 1010 = 1110. word36 is then ORed in.
        context.word33 = context.word12 & ~context.word112;
        context.word33 = context.word112 ^ context.word33;
        context.word33 |= context.word36;
        context.word1 = context.word12 & context.word4;
        context.word1 = context.word70 ^ context.word1;
        context.word70 = context.word12 & ~context.word146;
        context.word70 = context.word112 ^ context.word70;
        context.word17 = context.word70 | context.word36;
        context.word17 = context.word25 ^ context.word17;
        context.word70 |= context.word36;
        context.word70 = context.word1 ^ context.word70;
        context.word70 |= context.word28;
        context.word1 = context.word12 & ~context.word20;
        context.word1 = context.word98 ^ context.word1;
        context.word33 = context.word1 ^ context.word33;
        // word104 and word129 are each ANDed with word12 using their entry values before being
        // reused.
        context.word104 = context.word12 & context.word104;
        context.word104 |= context.word36;
        context.word1 = context.word12 & ~context.word4;
        context.word1 = context.word146 ^ context.word1;
        context.word104 = context.word1 ^ context.word104;
        context.word70 = context.word104 ^ context.word70;
        context.word129 = context.word12 & ~context.word129;
        context.word129 = context.word101 ^ context.word129;
        context.word80 = context.word129 ^ context.word80;
        context.word129 = context.word12 & ~context.word146;
        context.word129 &= ~context.word36;
        context.word129 = context.word103 ^ context.word129;
        context.word129 &= ~context.word28;
        context.word129 = context.word17 ^ context.word129;
        // word146 is reassigned only after its reads as a mask in the steps above.
        context.word146 = context.word12 & context.word146;
        context.word146 = context.word112 ^ context.word146;
        context.word77 = context.word146 ^ context.word77;
        context.word77 |= context.word28;
        context.word77 = context.word33 ^ context.word77;
        // word33 = word70 ^ (word58 & ~word77) is folded into word63, which drives the next block.
        context.word33 = context.word58 & ~context.word77;
        context.word33 = context.word70 ^ context.word33;
        context.word63 ^= context.word33;
        // word33 = word31 & ~word63 is not changed before word101 = word31 & ~word33, which
        // therefore equals word31 & word63.
        context.word33 = context.word31 & ~context.word63;
        context.word112 = context.word39 & ~context.word33;
        context.word17 = context.word33 ^ context.word39;
        context.word17 &= ~context.word55;
        context.word103 = context.word39 & context.word33;
        context.word103 &= ~context.word55;
        context.word103 = context.word33 ^ context.word103;
        context.word101 = context.word31 & ~context.word33;
        context.word104 = context.word39 & ~context.word101;
        context.word104 = context.word101 ^ context.word104;
        context.word101 = context.word39 & ~context.word101;
        context.word101 |= context.word55;
        context.word1 = context.word39 & ~context.word33;
        // word98 = word63 ^ word31 is used three ways before being reused: ANDed with word39,
        // XORed with word39, and cleared under word39.
        context.word98 = context.word63 ^ context.word31;
        context.word25 = context.word39 & context.word98;
        context.word25 = context.word33 ^ context.word25;
        context.word142 = context.word39 & context.word98;
        context.word67 = context.word98 ^ context.word39;
        context.word67 &= ~context.word55;
        context.word112 = context.word98 ^ context.word112;
        context.word101 = context.word112 ^ context.word101;
        context.word98 = context.word39 & ~context.word98;
        context.word98 = context.word33 ^ context.word98;
        // word48 absorbs word98 and is then reused as word47 & ~word48, keeping word47's bits
        // where that result is 0.
        context.word48 = context.word98 ^ context.word48;
        context.word48 = context.word47 & ~context.word48;
        context.word98 = context.word63 & context.word31;
        context.word98 = context.word39 & context.word98;
        context.word98 = context.word31 ^ context.word98;
        context.word98 |= context.word55;
        context.word33 = context.word39 & ~context.word63;
        context.word98 = context.word33 ^ context.word98;
        // word124 is ANDed with ~itself under word63, XORed with word64, and folded into word12.
        context.word124 = context.word63 & ~context.word124;
        context.word124 = context.word64 ^ context.word124;
        context.word12 = context.word124 ^ context.word12;
        // word164 is cleared under word63, XORed with word86 and folded into word30; every later
        // step that reads word30 sees this new value.
        context.word164 &= ~context.word63;
        context.word164 = context.word86 ^ context.word164;
        context.word30 = context.word164 ^ context.word30;
        context.word164 = context.word63 | context.word31;
        context.word118 = context.word164 ^ context.word118;
        context.word124 = context.word55 & ~context.word118;
        context.word124 = context.word104 ^ context.word124;
        context.word124 = context.word47 & ~context.word124;
        context.word118 = context.word55 | context.word118;
        context.word64 = context.word55 & ~context.word164;
        context.word64 = context.word112 ^ context.word64;
        context.word64 = context.word47 & context.word64;
        context.word112 = context.word39 & context.word63;
        // word111 keeps the bits of word63 not in word111, XORs word86 and lands in word26.
        context.word111 = context.word63 & ~context.word111;
        context.word111 = context.word86 ^ context.word111;
        context.word26 = context.word111 ^ context.word26;
        context.word111 = context.word50 & context.word26;
        context.word86 = context.word34 ^ context.word26;
        context.word33 = context.word34 & context.word26;
        // word114 = word26 | (word34 & ~word26) equals word26 | word34, the same value word92 gets
        // two steps later.
        context.word162 = context.word34 & ~context.word26;
        context.word114 = context.word26 | context.word162;
        context.word160 = context.word26 & ~context.word34;
        context.word92 = context.word26 | context.word34;
        context.word68 = context.word39 & ~context.word63;
        context.word68 = context.word63 ^ context.word68;
        context.word116 = context.word68 & ~context.word55;
        // word158 keeps the bits of word63 set in it, XORs word18, and lands in word40.
        context.word158 = context.word63 & context.word158;
        context.word158 = context.word18 ^ context.word158;
        context.word40 ^= context.word158;
        context.word123 ^= context.word63;
        context.word91 = context.word123 ^ context.word91;
        context.word67 = context.word123 ^ context.word67;
        context.word67 = context.word47 & context.word67;
        context.word67 = context.word91 ^ context.word67;
        // word91 = word63 & ~word31 is reused by word142, word125, word112 and word1 before
        // becoming word31 | word91, which equals word31 | word63.
        context.word91 = context.word63 & ~context.word31;
        context.word142 ^= context.word91;
        context.word17 = context.word142 ^ context.word17;
        context.word48 = context.word17 ^ context.word48;
        context.word125 ^= context.word91;
        context.word125 &= ~context.word55;
        context.word125 = context.word25 ^ context.word125;
        context.word125 = context.word47 & context.word125;
        context.word125 = context.word103 ^ context.word125;
        // ORing word89 sets every bit where word89 is 1, so those bits of word125 no longer depend
        // on the terms above.
        context.word125 = context.word89 | context.word125;
        context.word112 ^= context.word91;
        context.word112 = context.word47 & ~context.word112;
        context.word112 = context.word101 ^ context.word112;
        context.word125 = context.word112 ^ context.word125;
        context.word8 = context.word125 ^ context.word8;
        // (word39 & word91) ^ word91 equals word91 & ~word39.
        context.word125 = context.word39 & context.word91;
        context.word125 = context.word91 ^ context.word125;
        context.word125 &= ~context.word55;
        context.word125 = context.word164 ^ context.word125;
        context.word124 = context.word125 ^ context.word124;
        context.word124 &= ~context.word89;
        context.word124 = context.word48 ^ context.word124;
        context.word124 = context.word124 ^ context.word58;
        context.word1 = context.word91 ^ context.word1;
        context.word116 = context.word1 ^ context.word116;
        context.word64 = context.word116 ^ context.word64;
        context.word91 = context.word31 | context.word91;
        context.word116 = context.word91 ^ context.word39;
        context.word116 &= ~context.word55;
        context.word116 = context.word68 ^ context.word116;
        context.word116 = context.word47 & ~context.word116;
        context.word116 = context.word98 ^ context.word116;
        context.word116 = context.word89 | context.word116;
        context.word116 = context.word67 ^ context.word116;
        // word60 absorbs word116; (word30 | word60) ^ word60 then equals word30 & ~word60, e.g.
        // word30 = 1010 and word60 = 1100 give 1110 ^ 1100 = 0010.
        context.word60 = context.word116 ^ context.word60;
        context.word116 = context.word30 | context.word60;
        context.word116 = context.word60 ^ context.word116;
        // word67, word68 and word48 all take word60 & ~word30 because each is combined differently
        // below.
        context.word67 = context.word60 & ~context.word30;
        context.word98 = context.word60 & ~context.word122;
        context.word68 = context.word60 & ~context.word30;
        context.word1 = context.word30 | context.word60;
        context.word48 = context.word60 & ~context.word30;
        // word91 is rebuilt from word39 & word91 and word164 and folded with word118, word104 and
        // word89 into word10.
        context.word91 = context.word39 & context.word91;
        context.word91 = context.word164 ^ context.word91;
        context.word118 = context.word91 ^ context.word118;
        context.word118 = context.word47 & context.word118;
        context.word91 = context.word55 | context.word91;
        context.word91 = context.word104 ^ context.word91;
        context.word118 = context.word91 ^ context.word118;
        context.word118 &= ~context.word89;
        context.word118 = context.word64 ^ context.word118;
        context.word10 ^= context.word118;
        // word77 is cleared under word58 using word58's entry value, XORed with word70, and folded
        // into word53.
        context.word77 &= ~context.word58;
        context.word77 = context.word70 ^ context.word77;
        context.word53 ^= context.word77;
        // This block combines word53 with word29, word37, word45, word110, word78 and word61 and
        // folds its result into word2.
        context.word77 = context.word29 ^ context.word53;
        context.word77 &= ~context.word37;
        context.word70 = context.word53 & context.word110;
        context.word70 &= ~context.word37;
        context.word118 = context.word53 & context.word145;
        context.word118 = context.word78 ^ context.word118;
        context.word118 &= ~context.word37;
        context.word64 = context.word53 & context.word78;
        context.word64 = context.word78 ^ context.word64;
        context.word91 = context.word53 & ~context.word29;
        context.word91 &= context.word37;
        context.word104 = context.word53 & ~context.word45;
        context.word113 = context.word104 ^ context.word113;
        context.word113 = context.word61 & context.word113;
        context.word104 = context.word53 & ~context.word45;
        context.word104 = context.word94 ^ context.word104;
        context.word118 = context.word104 ^ context.word118;
        context.word113 ^= context.word118;
        context.word113 |= context.word7;
        context.word118 = context.word95 ^ context.word53;
        context.word118 ^= context.word37;
        context.word104 = context.word53 & ~context.word29;
        context.word104 = context.word29 ^ context.word104;
        context.word164 = context.word104 & ~context.word37;
        context.word164 = context.word78 ^ context.word164;
        context.word104 = context.word37 | context.word104;
        context.word104 = context.word53 ^ context.word104;
        context.word104 = context.word61 & context.word104;
        context.word104 = context.word164 ^ context.word104;
        context.word113 ^= context.word104;
        context.word2 ^= context.word113;
        // word113, word104 and word125 all take word2 & ~word149; for word125, (word2 & ~word149)
        // ^ word2 equals word2 & word149.
        context.word113 = context.word2 & ~context.word149;
        context.word104 = context.word2 & ~context.word149;
        context.word164 = context.word162 & context.word2;
        context.word164 = context.word10 | context.word164;
        context.word125 = context.word2 & ~context.word149;
        context.word125 ^= context.word2;
        context.word112 = context.word86 & ~context.word2;
        context.word101 = context.word2 & ~context.word160;
        context.word101 &= ~context.word10;
        context.word103 = context.word53 & ~context.word29;
        context.word103 = context.word110 ^ context.word103;
        context.word73 ^= context.word103;
        context.word73 = context.word61 & context.word73;
        context.word103 = context.word53 & context.word110;
        context.word103 = context.word78 ^ context.word103;
        context.word25 = context.word53 & context.word45;
        context.word91 ^= context.word25;
        context.word91 = context.word61 & context.word91;
        context.word91 ^= context.word70;
        context.word91 = context.word7 | context.word91;
        context.word25 = context.word37 | context.word25;
        context.word25 = context.word64 ^ context.word25;
        context.word73 ^= context.word25;
        // word95 still holds word45 & ~word29 here, so word95 becomes word29 ^ (word53 & word45 &
        // ~word29).
        context.word95 = context.word53 & context.word95;
        context.word95 = context.word29 ^ context.word95;
        context.word69 ^= context.word95;
        context.word69 = context.word61 & ~context.word69;
        context.word145 = context.word145 ^ context.word53;
        context.word95 = context.word53 & ~context.word110;
        context.word95 = context.word143 ^ context.word95;
        context.word95 = context.word37 & ~context.word95;
        context.word95 = context.word103 ^ context.word95;
        context.word87 ^= context.word95;
        context.word91 ^= context.word87;
        // word4 absorbs word91; the block below splits word4 against word26 and word50.
        context.word4 ^= context.word91;
        context.word91 = context.word12 & context.word4;
        context.word87 = context.word4 & context.word26;
        context.word95 = context.word50 & context.word87;
        context.word111 ^= context.word87;
        // word143 = word4 & ~word26, so word25 = word4 & ~word143 equals word4 & word26; word17,
        // word142, word123 and word158 all take word50 & word143.
        context.word143 = context.word4 & ~context.word26;
        context.word25 = context.word4 & ~context.word143;
        context.word64 = context.word50 & ~context.word25;
        context.word70 = context.word50 & ~context.word143;
        context.word17 = context.word50 & context.word143;
        context.word142 = context.word50 & context.word143;
        context.word123 = context.word50 & context.word143;
        context.word123 = context.word26 ^ context.word123;
        context.word95 ^= context.word143;
        context.word158 = context.word50 & context.word143;
        context.word143 = context.word50 & ~context.word143;
        context.word143 = context.word26 ^ context.word143;
        context.word18 = context.word50 & ~context.word4;
        context.word18 = context.word4 ^ context.word18;
        context.word140 = context.word26 ^ context.word4;
        context.word70 = context.word140 ^ context.word70;
        context.word120 = context.word50 & ~context.word140;
        context.word120 = context.word87 ^ context.word120;
        context.word87 = context.word50 & context.word140;
        context.word87 = context.word25 ^ context.word87;
        context.word25 = context.word26 | context.word4;
        context.word158 = context.word25 ^ context.word158;
        context.word64 = context.word25 ^ context.word64;
        context.word141 = context.word50 & ~context.word4;
        context.word141 = context.word140 ^ context.word141;
        context.word79 = context.word50 & ~context.word4;
        context.word79 = context.word25 ^ context.word79;
        // word25 = word26 & ~word4, so word137 = word25 | word4 equals word26 | word4.
        context.word25 = context.word26 & ~context.word4;
        context.word147 = context.word50 & context.word25;
        context.word142 = context.word25 ^ context.word142;
        context.word137 = context.word25 | context.word4;
        context.word128 = context.word50 & context.word137;
        context.word128 = context.word140 ^ context.word128;
        context.word131 = context.word50 & context.word137;
        context.word131 = context.word26 ^ context.word131;
        // word154 is built from word53, word94, word78, word37 and word103 and folded through
        // word69, cleared under word7, into word16.
        context.word154 = context.word53 & ~context.word94;
        context.word154 = context.word78 ^ context.word154;
        context.word154 = context.word37 | context.word154;
        context.word154 = context.word103 ^ context.word154;
        context.word69 = context.word154 ^ context.word69;
        context.word69 &= ~context.word7;
        context.word69 = context.word73 ^ context.word69;
        context.word16 ^= context.word69;
        // (word16 & ~word32) ^ word32 equals word16 | word32; word73, word154 and word103 take the
        // other splits of word16 and word32.
        context.word69 = context.word16 & ~context.word32;
        context.word69 = context.word32 ^ context.word69;
        context.word73 = context.word16 & ~context.word32;
        context.word154 = context.word32 ^ context.word16;
        context.word103 = context.word16 & context.word32;
        // word94 is reused with word53 and word110, folded through word77 with word61, word118 and
        // word7, and reaches word22.
        context.word94 = context.word53 & ~context.word94;
        context.word94 = context.word110 ^ context.word94;
        context.word77 ^= context.word94;
        context.word94 = context.word61 & ~context.word77;
        context.word94 = context.word118 ^ context.word94;
        context.word77 = context.word61 & context.word77;
        context.word118 = context.word45 ^ context.word53;
        context.word118 &= ~context.word37;
        context.word118 = context.word145 ^ context.word118;
        context.word77 ^= context.word118;
        context.word77 &= ~context.word7;
        context.word77 = context.word94 ^ context.word77;
        context.word22 ^= context.word77;
        // This block combines the new word22 with word60 and word30. word118 = word22 & word60, so
        // word78 = word60 & ~word118 equals word60 & ~word22.
        context.word77 = context.word60 | context.word22;
        context.word48 = context.word77 ^ context.word48;
        context.word94 = context.word77 & ~context.word60;
        context.word94 = context.word30 | context.word94;
        context.word118 = context.word22 & context.word60;
        context.word145 = context.word30 | context.word118;
        context.word145 = context.word77 ^ context.word145;
        context.word110 = context.word30 | context.word118;
        context.word78 = context.word60 & ~context.word118;
        context.word132 = context.word78 ^ context.word30;
        context.word68 ^= context.word22;
        context.word82 = context.word22 ^ context.word60;
        context.word81 = context.word30 | context.word82;
        context.word81 = context.word118 ^ context.word81;
        context.word102 = context.word82 & ~context.word30;
        context.word102 = context.word77 ^ context.word102;
        // word77 = word22 & ~word60 is cleared under word30 three times, into word56, word119 and
        // word77, each used separately.
        context.word77 = context.word22 & ~context.word60;
        context.word110 = context.word77 ^ context.word110;
        context.word56 = context.word77 & ~context.word30;
        context.word56 = context.word60 ^ context.word56;
        context.word119 = context.word77 & ~context.word30;
        context.word77 = context.word77 & ~context.word30;
        context.word77 = context.word82 ^ context.word77;
        // word88 absorbs word146 and reaches word80 with word28 and word58; word80 is folded into
        // word49.
        context.word88 ^= context.word146;
        context.word88 = context.word28 | context.word88;
        context.word88 = context.word80 ^ context.word88;
        context.word80 = context.word58 & ~context.word88;
        context.word80 = context.word129 ^ context.word80;
        context.word49 ^= context.word80;
        // word49 is ORed into word138, word72, word150 and word74 and these are combined with
        // word134 before reaching word14 and word0.
        context.word138 = context.word49 | context.word138;
        context.word138 = context.word99 ^ context.word138;
        context.word138 = context.word134 | context.word138;
        context.word72 = context.word49 | context.word72;
        context.word72 = context.word127 ^ context.word72;
        context.word150 = context.word49 | context.word150;
        context.word150 = context.word66 ^ context.word150;
        context.word150 &= ~context.word134;
        context.word144 &= ~context.word49;
        context.word144 = context.word100 ^ context.word144;
        context.word74 = context.word49 | context.word74;
        context.word74 = context.word106 ^ context.word74;
        context.word74 = context.word134 | context.word74;
        context.word74 = context.word144 ^ context.word74;
        // word14 absorbs word74; word144 keeps the bits of word1 (word30 | word60) not set in the
        // new word14.
        context.word14 ^= context.word74;
        context.word74 = context.word14 | context.word30;
        context.word144 = context.word1 & ~context.word14;
        context.word155 = context.word49 | context.word155;
        context.word155 = context.word163 ^ context.word155;
        context.word138 = context.word155 ^ context.word138;
        // word0 absorbs word138; word155, word163, word66, word127 and word99 all take word54 &
        // ~word0 because each is used separately.
        context.word0 ^= context.word138;
        context.word138 = context.word32 & ~context.word0;
        context.word138 = context.word8 & ~context.word138;
        context.word155 = context.word54 & ~context.word0;
        context.word163 = context.word54 & ~context.word0;
        context.word106 = context.word54 & context.word0;
        context.word100 = context.word54 & context.word0;
        context.word100 = context.word30 & ~context.word100;
        context.word66 = context.word54 & ~context.word0;
        context.word73 = context.word0 & context.word73;
        context.word154 = context.word154 & ~context.word0;
        context.word127 = context.word54 & ~context.word0;
        context.word127 &= context.word30;
        context.word99 = context.word54 & ~context.word0;
        // word13 is cleared under word49, XORed with word153, ORed with word134 and folded into
        // word36.
        context.word13 &= ~context.word49;
        context.word13 = context.word153 ^ context.word13;
        context.word13 = context.word134 | context.word13;
        context.word13 = context.word72 ^ context.word13;
        context.word36 = context.word13 ^ context.word36;
        // word151 is cleared under word49 and folded through word150 into word105, which drives
        // the next block.
        context.word151 &= ~context.word49;
        context.word151 = context.word126 ^ context.word151;
        context.word150 = context.word151 ^ context.word150;
        context.word105 ^= context.word150;
        // This block combines word105 with word34, word2, word10, word160, word86, word92 and
        // word114, which were all set earlier in the call.
        context.word150 = context.word105 & context.word160;
        context.word150 &= ~context.word2;
        context.word151 = context.word160 ^ context.word105;
        context.word151 = context.word2 | context.word151;
        context.word126 = context.word105 & context.word34;
        context.word126 = context.word33 ^ context.word126;
        context.word33 = context.word126 & ~context.word2;
        context.word13 = context.word105 & context.word114;
        context.word13 = context.word2 | context.word13;
        context.word72 = context.word105 & ~context.word92;
        context.word72 = context.word86 ^ context.word72;
        context.word112 = context.word72 ^ context.word112;
        context.word112 &= ~context.word10;
        context.word112 = context.word150 ^ context.word112;
        context.word150 = context.word105 & ~context.word34;
        context.word150 = context.word86 ^ context.word150;
        context.word13 = context.word150 ^ context.word13;
        context.word150 = context.word105 & context.word34;
        context.word150 = context.word34 ^ context.word150;
        context.word150 = context.word2 | context.word150;
        context.word162 = context.word105 & context.word162;
        context.word151 = context.word162 ^ context.word151;
        context.word151 |= context.word10;
        context.word162 = context.word105 & context.word34;
        context.word162 = context.word160 ^ context.word162;
        context.word162 &= ~context.word2;
        context.word162 = context.word126 ^ context.word162;
        context.word162 &= ~context.word10;
        context.word162 = context.word13 ^ context.word162;
        // word13 keeps the bits of word10 where word2 or word105 is set.
        context.word13 = context.word2 | context.word105;
        context.word13 = context.word10 & context.word13;
        context.word126 = context.word105 & ~context.word86;
        context.word126 = context.word34 ^ context.word126;
        context.word153 = context.word2 | context.word126;
        context.word80 = context.word105 & ~context.word34;
        context.word80 = context.word2 | context.word80;
        context.word80 = context.word126 ^ context.word80;
        context.word92 = context.word105 & ~context.word92;
        context.word92 = context.word160 ^ context.word92;
        context.word126 = context.word105 & context.word160;
        context.word126 = context.word26 ^ context.word126;
        context.word126 = context.word2 | context.word126;
        context.word126 = context.word72 ^ context.word126;
        context.word101 = context.word126 ^ context.word101;
        context.word126 = context.word105 & ~context.word26;
        context.word126 = context.word86 ^ context.word126;
        context.word150 = context.word126 ^ context.word150;
        context.word13 = context.word150 ^ context.word13;
        context.word150 = context.word10 | context.word150;
        context.word150 = context.word80 ^ context.word150;
        context.word33 = context.word126 ^ context.word33;
        context.word33 |= context.word10;
        context.word33 = context.word92 ^ context.word33;
        context.word92 = context.word105 & ~context.word160;
        context.word92 = context.word34 ^ context.word92;
        context.word92 &= ~context.word2;
        context.word151 = context.word92 ^ context.word151;
        context.word114 = context.word105 & context.word114;
        context.word114 = context.word160 ^ context.word114;
        context.word153 = context.word114 ^ context.word153;
        context.word164 = context.word153 ^ context.word164;
        // word58 is reassigned for the first time here, as word88 & ~word58 using its entry value,
        // and folded into word35.
        context.word58 = context.word88 & ~context.word58;
        context.word58 = context.word129 ^ context.word58;
        context.word35 ^= context.word58;
        context.word161 |= context.word35;
        context.word161 = context.word133 ^ context.word161;
        context.word161 &= context.word43;
        context.word65 &= ~context.word35;
        context.word65 = context.word108 ^ context.word65;
        context.word75 |= context.word35;
        context.word75 = context.word97 ^ context.word75;
        // word97 = word19 & ~word35, so word108 = word19 & ~word97 equals word19 & word35; word58
        // and word108 then both take word27 | word108.
        context.word97 = context.word19 & ~context.word35;
        context.word108 = context.word19 & ~context.word97;
        context.word133 = context.word3 | context.word108;
        context.word58 = context.word27 | context.word108;
        context.word108 = context.word27 | context.word108;
        context.word108 = context.word57 & context.word108;
        context.word129 = context.word97 & ~context.word27;
        context.word129 = context.word97 ^ context.word129;
        context.word129 = context.word57 & context.word129;
        context.word157 = context.word157 & ~context.word35;
        context.word157 = context.word152 ^ context.word157;
        context.word161 = context.word157 ^ context.word161;
        // word6 absorbs word161; (word6 | word122) ^ word122 then equals word6 & ~word122, which
        // is kept under word60.
        context.word6 = context.word161 ^ context.word6;
        context.word161 = context.word6 | context.word122;
        context.word161 = context.word122 ^ context.word161;
        context.word157 = context.word161 & context.word60;
        context.word161 &= context.word60;
        context.word152 = context.word60 & ~context.word6;
        context.word152 = context.word52 & ~context.word152;
        context.word88 = context.word6 | context.word122;
        context.word153 = context.word88 & ~context.word60;
        context.word88 = context.word60 | context.word88;
        context.word114 = context.word35 ^ context.word27;
        context.word114 = context.word57 & context.word114;
        context.word160 = context.word35 & ~context.word27;
        context.word160 = context.word19 ^ context.word160;
        context.word160 = context.word57 & ~context.word160;
        context.word160 = context.word19 ^ context.word160;
        context.word160 = context.word3 | context.word160;
        context.word160 = context.word129 ^ context.word160;
        context.word160 &= ~context.word11;
        context.word130 = context.word35 | context.word130;
        context.word130 = context.word59 ^ context.word130;
        context.word130 = context.word43 & ~context.word130;
        context.word130 = context.word65 ^ context.word130;
        // word135 absorbs word130, and the next steps clear word151, word101 and word125 under it
        // or OR it into word112 and word33 before they reach word39, word45, word134 and word33.
        context.word135 = context.word130 ^ context.word135;
        context.word151 = context.word151 & ~context.word135;
        context.word151 = context.word13 ^ context.word151;
        context.word39 = context.word151 ^ context.word39;
        context.word101 = context.word101 & ~context.word135;
        context.word101 = context.word164 ^ context.word101;
        context.word45 = context.word101 ^ context.word45;
        context.word101 = context.word2 & ~context.word135;
        context.word112 = context.word135 | context.word112;
        context.word112 = context.word162 ^ context.word112;
        context.word134 = context.word112 ^ context.word134;
        context.word33 = context.word135 | context.word33;
        context.word33 = context.word150 ^ context.word33;
        context.word33 ^= context.word43;
        context.word125 = context.word125 & ~context.word135;
        context.word76 = context.word35 | context.word76;
        context.word76 = context.word107 ^ context.word76;
        context.word76 = context.word76 & context.word43;
        // word107 = word35 ^ word19 reaches word159, which is read into word150 before being ORed
        // with word57.
        context.word107 = context.word35 ^ context.word19;
        context.word159 = context.word107 ^ context.word159;
        context.word150 = context.word159 ^ context.word57;
        context.word159 = context.word57 | context.word159;
        // word112 = word35 & ~word19 feeds word162, word93, word164, word151 and word58.
        context.word112 = context.word35 & ~context.word19;
        context.word162 = context.word112 ^ context.word27;
        context.word162 = context.word162 ^ context.word57;
        context.word93 = context.word112 ^ context.word93;
        context.word108 = context.word93 ^ context.word108;
        context.word108 = context.word108 & ~context.word3;
        context.word164 = context.word112 & ~context.word27;
        context.word151 = context.word112 & ~context.word27;
        context.word151 = context.word97 ^ context.word151;
        context.word58 = context.word112 ^ context.word58;
        context.word13 = context.word57 & ~context.word58;
        context.word13 = context.word151 ^ context.word13;
        context.word108 = context.word13 ^ context.word108;
        context.word58 = context.word57 & context.word58;
        // word35 & ~word27 is computed twice, into word13 each time, because the first result is
        // consumed before word13 is reassigned.
        context.word13 = context.word35 & ~context.word27;
        context.word13 = context.word97 ^ context.word13;
        context.word114 = context.word13 ^ context.word114;
        context.word114 = context.word114 & ~context.word3;
        context.word13 = context.word35 & ~context.word27;
        context.word13 = context.word57 & ~context.word13;
        // The round ends with word151 = word97 ^ (word27 | word35) and word130 = word151 | word57,
        // which are the values these two words keep when permute returns.
        context.word151 = context.word27 | context.word35;
        context.word151 = context.word97 ^ context.word151;
        context.word130 = context.word151 | context.word57;
    }
}
