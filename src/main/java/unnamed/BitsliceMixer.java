/*
 * Runs one fixed network of AND, OR, AND-NOT and XOR steps over the lanes of a shared CipherState,
 * as the permute step of a BlockTransform. BitsliceMixer holds only the state reference. permute
 * reads lanes and writes intermediate results into lanes that double as scratch registers. It then
 * XOR-folds selected results into lanes that persist, such as slice7, slice37, slice2 and slice34.
 * Later steps read lanes written by earlier ones, so the statement order is the algorithm: moving
 * one line changes which value a later line sees. The outcome leaves only through the state
 * object, where callers and every other transform built on it read it after the call.
 */
package unnamed;

final class BitsliceMixer implements BlockTransform {
	/**
	 * Final, so it always points at the object given to the constructor, while the lanes inside
	 * that object are rewritten on every permute call; nothing here snapshots or copies them.
	 */
	final CipherState state;

	/**
	 * Keeps the reference it is given. Every permute call reads and writes that object's fields
	 * directly, so all transforms built on one state see each other's writes.
	 */
	BitsliceMixer(final CipherState state) {
		this.state = state;
	}

	/**
	 * One straight-line block with no loops, branches or early exits, so every call runs the same
	 * statements in the same order whatever the lane values are. Each call starts from whatever
	 * the previous call, or another transform on the same state, left behind. Nothing here
	 * synchronizes access, so callers sharing one state must order their calls themselves.
	 */
	@Override
	public void permute(byte[] in, byte[] out) {
		{// Boolean network over the bitsliced lanes of the shared state; the arguments are not read.
			// slice118 is scratch here: it holds slice29 AND NOT slice45 just long enough to flip
			// bits of slice149, then is reused for another expression. Per bit, slice29 = 1 and
			// slice45 = 0 gives 1, so that bit of slice149 is inverted; every other pair leaves it
			// unchanged.
			state.slice118 = state.slice29 & ~state.slice45;
			state.slice149 = state.slice118 ^ state.slice149;
			state.slice118 = state.slice53 | state.slice45;
			state.slice118 = state.slice103 ^ state.slice118;
			// slice88, slice141 and slice77 come from slice29, slice45 and slice53 before any of
			// those change, and are kept for the slice37-driven terms much further down (slice141
			// is XORed with slice37, slice77 and slice88 feed the slice112, slice98 and slice88
			// chains).
			state.slice88 = state.slice45 ^ state.slice29;
			state.slice141 = state.slice88 ^ state.slice53;
			state.slice77 = state.slice88 & ~state.slice53;
			state.slice139 = state.slice45 & state.slice29;
			// The two steps leave slice139 AND slice53 in slice140, since a XOR (a AND NOT b)
			// equals a AND b. Per bit: slice139 = 1, slice53 = 1 gives 0, then 1; slice139 = 1,
			// slice53 = 0 gives 1, then 0. slice140 keeps this until it is masked with NOT
			// slice37.
			state.slice140 = state.slice139 & ~state.slice53;
			state.slice140 = state.slice139 ^ state.slice140;
			// slice159 and slice112 start from the same OR; slice159 is XORed with slice103 at
			// once, while slice112 keeps the bare OR until it is ORed with slice37.
			state.slice159 = state.slice53 | state.slice139;
			state.slice159 = state.slice103 ^ state.slice159;
			state.slice112 = state.slice53 | state.slice139;
			// slice139 is slice45 AND slice29, so this equals slice29 AND NOT slice45; slice104
			// feeds slice67 next and is read again in the slice98 chain.
			state.slice104 = state.slice29 & ~state.slice139;
			state.slice67 = state.slice53 | state.slice104;
			state.slice67 = state.slice103 ^ state.slice67;
			// slice164 and slice129 share the term slice139 AND NOT slice53 but XOR it with
			// different lanes. slice164 must be read into slice146 before it is reassigned as
			// slice37 OR slice5.
			state.slice164 = state.slice139 & ~state.slice53;
			state.slice164 = state.slice45 ^ state.slice164;
			state.slice129 = state.slice139 & ~state.slice53;
			state.slice129 = state.slice29 ^ state.slice129;
			// Both lanes are updated in place, so their incoming values matter. slice82 becomes
			// slice99 XOR (old slice82 AND NOT slice34), and slice72 ends as slice82 XOR (slice50
			// AND NOT (slice100 XOR (slice34 OR old slice72))).
			state.slice82 = state.slice82 & ~state.slice34;
			state.slice82 = state.slice99 ^ state.slice82;
			state.slice72 = state.slice34 | state.slice72;
			state.slice72 = state.slice100 ^ state.slice72;
			state.slice72 = state.slice50 & ~state.slice72;
			state.slice72 = state.slice82 ^ state.slice72;
			// slice7 is XOR-accumulated rather than replaced, and the new value is read many times
			// below as a mask (slice93, slice70, slice112, slice159 and more), so this line must
			// stay ahead of those reads.
			state.slice7 = state.slice72 ^ state.slice7;
			// Each of the next five lines XORs the running value into the following lane. slice25
			// therefore ends as its old value XOR old slice85 XOR old slice73 XOR old slice133 XOR
			// slice2 XOR (slice26 AND slice34). slice85, slice73 and slice133 are then overwritten
			// as scratch, so only slice25 carries this sum onward.
			state.slice72 = state.slice26 & state.slice34;
			state.slice72 = state.slice2 ^ state.slice72;
			state.slice133 = state.slice72 ^ state.slice133;
			state.slice73 = state.slice133 ^ state.slice73;
			state.slice85 = state.slice73 ^ state.slice85;
			state.slice25 = state.slice85 ^ state.slice25;
			// slice85 (slice17 AND NOT slice25) and slice73 (slice25 OR slice17) stay untouched
			// until the slice1 block, where they are combined with slice48 and slice86.
			state.slice85 = state.slice17 & ~state.slice25;
			state.slice73 = state.slice25 | state.slice17;
			// XORing slice17 into slice25 OR slice17 leaves slice25 AND NOT slice17. After the two
			// masks slice133 is slice33 AND NOT (slice25 AND NOT slice17) AND NOT slice9. With
			// slice33 = 1 and slice9 = 0, slice25 = 1 and slice17 = 0 yields 0; the other three
			// pairs yield 1.
			state.slice133 = state.slice25 | state.slice17;
			state.slice133 = state.slice17 ^ state.slice133;
			state.slice133 = state.slice33 & ~state.slice133;
			state.slice133 = state.slice133 & ~state.slice9;
			state.slice106 = state.slice25 | state.slice106;
			// slice117, slice132 and slice57 are chained XOR updates; slice132 is then reused as
			// slice57 AND slice41, the value the following lines depend on.
			state.slice117 = state.slice117 & ~state.slice34;
			state.slice117 = state.slice155 ^ state.slice117;
			state.slice132 = state.slice117 ^ state.slice132;
			state.slice57 = state.slice132 ^ state.slice57;
			state.slice132 = state.slice57 & state.slice41;
			state.slice147 = state.slice132 ^ state.slice147;
			// slice147 ends as slice57 XOR ((slice132 XOR old slice147) OR slice3), where slice132
			// is already slice57 AND slice41.
			state.slice147 = state.slice147 | state.slice3;
			state.slice147 = state.slice57 ^ state.slice147;

			// The pair leaves slice132 AND NOT slice33 in slice117, because a XOR (b AND a) is a
			// AND NOT b; that is XORed into slice102 before slice102 is ORed with slice25.
			state.slice117 = state.slice33 & state.slice132;
			state.slice117 = state.slice132 ^ state.slice117;
			state.slice102 = state.slice117 ^ state.slice102;
			state.slice102 = state.slice25 | state.slice102;
			// With slice132 equal to slice57 AND slice41, this is slice41 AND NOT slice57;
			// slice155, slice72 and slice82 are built from it next.
			state.slice117 = state.slice41 & ~state.slice132;

			// slice155 and slice72 get the same value; slice155 keeps it for the slice66 terms,
			// while slice72 is narrowed at once to slice3 AND NOT it.
			state.slice155 = state.slice33 & ~state.slice117;
			state.slice72 = state.slice33 & ~state.slice117;
			state.slice72 = state.slice3 & ~state.slice72;

			state.slice82 = state.slice117 ^ state.slice33;

			// slice100 becomes slice33 AND slice41 AND NOT slice57; it feeds slice99 next and the
			// second slice124 chain later.
			state.slice100 = state.slice41 & ~state.slice57;
			state.slice100 = state.slice33 & state.slice100;

			state.slice99 = state.slice3 & ~state.slice100;

			// slice119 is XOR-updated with slice57 and used only for slice74 before being
			// overwritten with slice33 AND slice57. Simplified, slice74 is slice49 OR ((slice25 OR
			// slice3) AND NOT slice119); with slice49 = 0, slice25 = 1 and slice119 = 1 the bit is
			// 0.
			state.slice119 = state.slice57 ^ state.slice119;
			state.slice74 = state.slice119 | state.slice3;
			state.slice74 = state.slice25 | state.slice74;
			state.slice74 = state.slice119 ^ state.slice74;
			state.slice74 = state.slice49 | state.slice74;

			state.slice119 = state.slice33 & state.slice57;

			state.slice56 = state.slice119 & ~state.slice3;

			// slice124 holds slice57 AND NOT slice41 only to update slice154; the new slice154 is
			// reused in the slice155 chain, and slice124 is rebuilt as slice25 OR (slice3 AND
			// slice154).
			state.slice124 = state.slice57 & ~state.slice41;

			state.slice154 = state.slice124 ^ state.slice154;
			state.slice124 = state.slice3 & state.slice154;

			state.slice124 = state.slice25 | state.slice124;

			// slice138 (slice57 OR slice41) is kept for slice99 and the second slice124 chain. The
			// XOR-updated slice66 is consumed by slice72 next and then replaced by slice57 XOR
			// slice41.
			state.slice138 = state.slice57 | state.slice41;
			state.slice66 = state.slice138 ^ state.slice66;

			state.slice72 = state.slice66 ^ state.slice72;
			state.slice102 = state.slice72 ^ state.slice102;

			state.slice99 = state.slice138 ^ state.slice99;

			state.slice99 = state.slice99 & ~state.slice25;

			// slice72 can be reused here because its previous value was already folded into
			// slice102 on the line before.
			state.slice72 = state.slice3 & ~state.slice57;

			state.slice66 = state.slice57 ^ state.slice41;
			// slice81 builds up through alternating masks and XORs using slice117, slice119,
			// slice56, slice25 and slice49 from above, and ends as slice102 XOR (slice49 OR ...).
			// The finished value goes into slice105, which later serves as a mask throughout the
			// slice26 block.
			state.slice81 = state.slice33 & state.slice66;

			state.slice81 = state.slice117 ^ state.slice81;
			state.slice81 = state.slice3 & ~state.slice81;
			state.slice81 = state.slice119 ^ state.slice81;
			state.slice81 = state.slice81 & ~state.slice25;
			state.slice81 = state.slice56 ^ state.slice81;
			state.slice81 = state.slice49 | state.slice81;
			state.slice81 = state.slice102 ^ state.slice81;

			state.slice105 = state.slice81 ^ state.slice105;

			// slice143 becomes old slice143 XOR slice66 XOR slice3 and is consumed at the end of
			// the second slice124 chain.
			state.slice143 = state.slice66 ^ state.slice143;
			state.slice143 = state.slice143 ^ state.slice3;

			// slice155 still holds slice33 AND NOT slice117 here, and slice82 is slice117 XOR
			// slice33; the result is XORed into slice106, which already has slice25 ORed in.
			state.slice155 = state.slice66 ^ state.slice155;
			state.slice155 = state.slice155 & ~state.slice3;
			state.slice155 = state.slice82 ^ state.slice155;
			state.slice106 = state.slice155 ^ state.slice106;

			// slice155 is rewritten three times in this stretch from fresh inputs, and each
			// version is consumed (by slice106, slice99, then slice124) before the next overwrite.
			state.slice155 = state.slice3 & state.slice66;
			state.slice155 = state.slice82 ^ state.slice155;
			state.slice99 = state.slice155 ^ state.slice99;

			state.slice155 = state.slice33 & state.slice66;
			state.slice155 = state.slice132 ^ state.slice155;
			state.slice155 = state.slice155 | state.slice3;
			state.slice155 = state.slice154 ^ state.slice155;
			state.slice124 = state.slice155 ^ state.slice124;
			// slice124 here is slice106 XOR ((slice155 XOR old slice124) AND NOT slice49), and it
			// is XOR-accumulated into slice0, which later gates the slice32 and slice24 terms.
			state.slice124 = state.slice124 & ~state.slice49;

			state.slice124 = state.slice106 ^ state.slice124;
			state.slice0 = state.slice124 ^ state.slice0;

			// The second slice124 chain ends in slice74 and then slice14; slice14 is not read
			// again in this method, so its new value is left for later readers of the state.
			state.slice124 = state.slice33 & ~state.slice66;
			state.slice124 = state.slice138 ^ state.slice124;
			state.slice124 = state.slice124 | state.slice3;
			state.slice124 = state.slice100 ^ state.slice124;
			state.slice124 = state.slice124 & ~state.slice25;
			state.slice124 = state.slice143 ^ state.slice124;
			state.slice74 = state.slice124 ^ state.slice74;
			state.slice14 = state.slice74 ^ state.slice14;

			// The result accumulates into slice36, and slice72 is then reused for slice6 OR
			// slice36, a value left untouched until it is XORed with slice59 in the slice44 block.
			state.slice144 = state.slice66 ^ state.slice144;
			state.slice72 = state.slice144 ^ state.slice72;
			state.slice72 = state.slice25 | state.slice72;
			state.slice72 = state.slice147 ^ state.slice72;
			state.slice72 = state.slice72 | state.slice49;
			state.slice72 = state.slice99 ^ state.slice72;
			state.slice36 = state.slice72 ^ state.slice36;

			state.slice72 = state.slice6 | state.slice36;

			// slice48 is XOR-updated here and then used as the selector for slice70, slice150,
			// slice131, slice93, slice107, slice111, slice115 and the slice149 XOR before it is
			// overwritten in the slice1 block; those reads must stay between these two points.
			state.slice59 = state.slice130 | state.slice59;
			state.slice59 = state.slice18 ^ state.slice59;
			state.slice48 = state.slice59 ^ state.slice48;

			state.slice70 = state.slice70 & state.slice48;
			state.slice70 = state.slice123 ^ state.slice70;

			state.slice150 = state.slice48 & ~state.slice150;
			state.slice150 = state.slice122 ^ state.slice150;
			// slice150 is masked with NOT slice86 here, so slice86's incoming value matters;
			// slice86 is only recomputed after slice48 is overwritten.
			state.slice150 = state.slice150 & ~state.slice86;

			state.slice131 = state.slice48 & ~state.slice131;
			state.slice131 = state.slice153 ^ state.slice131;

			// The chain's result is XOR-accumulated into slice37, which drives most of the next
			// block; slice37 is updated again near slice40, so the reads in between see this
			// intermediate value.
			state.slice93 = state.slice48 & ~state.slice93;
			state.slice93 = state.slice114 ^ state.slice93;
			state.slice93 = state.slice86 | state.slice93;
			state.slice93 = state.slice70 ^ state.slice93;
			state.slice37 = state.slice93 ^ state.slice37;

			// slice103 is read here before it is rebuilt as slice149 XOR (slice37 OR slice103)
			// further down; swapping the two would change slice93.
			state.slice93 = state.slice37 | state.slice103;
			state.slice93 = state.slice157 ^ state.slice93;
			state.slice93 = state.slice7 & ~state.slice93;

			state.slice141 = state.slice141 ^ state.slice37;

			state.slice157 = state.slice37 & ~state.slice146;
			state.slice157 = state.slice140 ^ state.slice157;
			// slice157 XOR (slice157 AND slice7) equals slice157 AND NOT slice7, so slice70 ends
			// as slice61 AND NOT (slice157 AND NOT slice7).
			state.slice70 = state.slice157 & state.slice7;
			state.slice70 = state.slice157 ^ state.slice70;
			state.slice70 = state.slice61 & ~state.slice70;

			state.slice112 = state.slice37 | state.slice112;
			state.slice112 = state.slice77 ^ state.slice112;
			state.slice112 = state.slice7 & state.slice112;

			state.slice159 = state.slice159 & ~state.slice37;
			state.slice159 = state.slice89 ^ state.slice159;
			state.slice159 = state.slice7 & ~state.slice159;

			state.slice118 = state.slice37 & ~state.slice118;
			state.slice118 = state.slice146 ^ state.slice118;

			state.slice159 = state.slice118 ^ state.slice159;

			state.slice158 = state.slice158 & ~state.slice37;
			state.slice158 = state.slice53 ^ state.slice158;

			state.slice93 = state.slice158 ^ state.slice93;
			state.slice93 = state.slice61 & state.slice93;

			// slice140 is still slice139 AND slice53 from the start; after the mask and the XOR it
			// is slice139 AND NOT (slice53 AND NOT slice37), before the slice7 mask and the
			// slice141 XOR.
			state.slice140 = state.slice140 & ~state.slice37;
			state.slice140 = state.slice139 ^ state.slice140;
			state.slice140 = state.slice7 & ~state.slice140;
			state.slice140 = state.slice141 ^ state.slice140;

			// slice2 is XOR-accumulated here and is not written again, so every later read, mostly
			// paired with slice135, sees this value.
			state.slice93 = state.slice140 ^ state.slice93;
			state.slice2 = state.slice93 ^ state.slice2;

			// slice93, slice140 and slice158 all start as slice135 OR slice2 and are reshaped
			// separately later. slice118 ends as slice2 AND NOT slice135, since XORing slice135
			// into slice2 OR slice135 clears the bits slice135 has. Per bit: slice2 = 1, slice135
			// = 0 gives 1; both 1 gives 0.
			state.slice93 = state.slice135 | state.slice2;
			state.slice140 = state.slice135 | state.slice2;
			state.slice141 = state.slice135 & ~state.slice2;
			state.slice158 = state.slice135 | state.slice2;
			state.slice118 = state.slice2 | state.slice135;
			state.slice118 = state.slice135 ^ state.slice118;

			// slice149 still has its value from the first step here; it is reassigned from
			// slice164 a few lines down.
			state.slice103 = state.slice37 | state.slice103;
			state.slice103 = state.slice149 ^ state.slice103;

			state.slice67 = state.slice37 | state.slice67;
			state.slice67 = state.slice146 ^ state.slice67;

			state.slice112 = state.slice67 ^ state.slice112;

			// slice164 still holds its slice45-based value from the start when it is folded into
			// slice146; the next group reassigns it.
			state.slice67 = state.slice21 & ~state.slice37;
			state.slice146 = state.slice146 & ~state.slice37;
			state.slice146 = state.slice164 ^ state.slice146;

			// slice164 is slice37 OR slice5, and slice149 and slice89 both take slice21 AND that;
			// masking with NOT slice5 then leaves slice37 AND NOT slice5 in slice164.
			state.slice164 = state.slice37 | state.slice5;
			state.slice149 = state.slice21 & state.slice164;
			state.slice89 = state.slice21 & state.slice164;
			state.slice164 = state.slice164 & ~state.slice5;
			state.slice149 = state.slice164 ^ state.slice149;
			state.slice149 = state.slice29 & ~state.slice149;

			state.slice164 = state.slice21 & ~state.slice37;
			state.slice157 = state.slice21 & state.slice37;

			// Through this stretch slice89, slice114, slice153, slice120 and slice122 are reused
			// as scratch several times; slice89 alone becomes slice37 AND slice5 and later slice5
			// AND NOT slice37, so each read must stay next to the write it expects.
			state.slice114 = state.slice5 & ~state.slice37;
			state.slice89 = state.slice114 ^ state.slice89;

			state.slice101 = state.slice89 ^ state.slice101;
			state.slice101 = state.slice84 & state.slice101;
			state.slice114 = state.slice21 & state.slice114;
			state.slice114 = state.slice5 ^ state.slice114;
			state.slice89 = state.slice37 & state.slice5;
			state.slice157 = state.slice89 ^ state.slice157;
			state.slice157 = state.slice29 & ~state.slice157;
			state.slice157 = state.slice114 ^ state.slice157;
			state.slice153 = state.slice21 & state.slice89;
			state.slice153 = state.slice29 & ~state.slice153;

			state.slice153 = state.slice120 ^ state.slice153;
			state.slice101 = state.slice153 ^ state.slice101;

			// slice153 takes slice101 OR slice121 before slice101 is narrowed to slice121 AND
			// slice101, because the narrowing overwrites the value slice153 needs.
			state.slice153 = state.slice101 | state.slice121;
			state.slice101 = state.slice121 & state.slice101;
			state.slice120 = state.slice21 & ~state.slice89;
			state.slice120 = state.slice29 & ~state.slice120;
			state.slice122 = state.slice21 & ~state.slice89;
			state.slice122 = state.slice37 ^ state.slice122;
			state.slice96 = state.slice122 ^ state.slice96;
			state.slice96 = state.slice84 & ~state.slice96;
			state.slice164 = state.slice89 ^ state.slice164;
			state.slice122 = state.slice29 & state.slice164;

			state.slice122 = state.slice114 ^ state.slice122;
			state.slice122 = state.slice84 & ~state.slice122;
			state.slice164 = state.slice29 & state.slice164;
			// slice89 holds slice37 AND slice5 here, so this gives slice5 AND NOT slice37.
			state.slice89 = state.slice5 & ~state.slice89;
			state.slice67 = state.slice89 ^ state.slice67;
			state.slice164 = state.slice67 ^ state.slice164;
			state.slice164 = state.slice84 & ~state.slice164;
			state.slice164 = state.slice157 ^ state.slice164;
			state.slice89 = state.slice21 & ~state.slice89;
			state.slice89 = state.slice37 ^ state.slice89;
			state.slice149 = state.slice89 ^ state.slice149;
			state.slice96 = state.slice149 ^ state.slice96;
			// slice149 and the new slice96 both start from the same slice96, so slice149 is
			// computed first. slice158, still slice135 OR slice2, becomes slice149 AND NOT it, and
			// slice34 then takes the new slice96 by XOR; slice34 is not written again.
			state.slice149 = state.slice96 | state.slice121;
			state.slice149 = state.slice164 ^ state.slice149;
			state.slice149 = state.slice149 ^ state.slice48;
			state.slice158 = state.slice149 & ~state.slice158;
			state.slice96 = state.slice121 & state.slice96;
			state.slice96 = state.slice164 ^ state.slice96;
			state.slice34 = state.slice96 ^ state.slice34;
			// slice118 is still slice2 AND NOT slice135, and this reads the slice34 just updated
			// above.
			state.slice96 = state.slice118 & ~state.slice34;

			state.slice120 = state.slice89 ^ state.slice120;
			state.slice122 = state.slice120 ^ state.slice122;
			state.slice101 = state.slice122 ^ state.slice101;
			state.slice52 = state.slice101 ^ state.slice52;
			state.slice153 = state.slice122 ^ state.slice153;
			state.slice62 = state.slice153 ^ state.slice62;
			// slice0 XOR (slice62 AND NOT slice0) equals slice62 OR slice0, so slice153 holds that
			// OR while slice122 holds the AND.
			state.slice153 = state.slice62 & ~state.slice0;
			state.slice153 = state.slice0 ^ state.slice153;
			state.slice122 = state.slice62 & state.slice0;

			state.slice88 = state.slice37 | state.slice88;
			state.slice88 = state.slice129 ^ state.slice88;
			state.slice88 = state.slice7 & ~state.slice88;
			state.slice88 = state.slice146 ^ state.slice88;
			state.slice70 = state.slice88 ^ state.slice70;
			state.slice22 = state.slice70 ^ state.slice22;

			// Accumulated into slice4, which is then paired with slice20 below and later used as
			// an OR mask in the slice26 block.
			state.slice98 = state.slice37 | state.slice98;
			state.slice98 = state.slice77 ^ state.slice98;
			state.slice98 = state.slice7 & ~state.slice98;
			state.slice98 = state.slice104 ^ state.slice98;
			state.slice98 = state.slice61 & ~state.slice98;
			state.slice98 = state.slice112 ^ state.slice98;
			state.slice4 = state.slice98 ^ state.slice4;
			// Per bit with slice4 = 1 and slice20 = 0: slice98 0, slice112 0, slice104 1, slice70
			// 0, slice146 1, slice129 1, slice101 1. In general slice112 is slice20 AND NOT slice4
			// and slice101 is slice4 AND NOT slice20.
			state.slice98 = state.slice4 & state.slice20;
			state.slice112 = state.slice20 & ~state.slice98;
			state.slice104 = state.slice4 & ~state.slice20;
			state.slice77 = state.slice104 & ~state.slice36;
			state.slice70 = state.slice20 & ~state.slice4;
			state.slice88 = state.slice36 & state.slice70;
			state.slice146 = state.slice4 ^ state.slice20;
			state.slice129 = state.slice20 | state.slice4;
			state.slice101 = state.slice129 & ~state.slice20;

			// slice139 (slice45 AND slice29) is used one last time as its own seed; the result
			// goes into slice16, and slice139 becomes scratch afterward.
			state.slice139 = state.slice37 | state.slice139;
			state.slice139 = state.slice113 ^ state.slice139;
			state.slice139 = state.slice139 & state.slice7;
			state.slice139 = state.slice103 ^ state.slice139;
			state.slice139 = state.slice139 & state.slice61;
			state.slice139 = state.slice159 ^ state.slice139;
			state.slice16 = state.slice139 ^ state.slice16;

			// slice150 from the slice48 gating is folded into slice15, then replaced by slice15
			// XOR slice39, which the slice103 step further down still reads.
			state.slice107 = state.slice48 & ~state.slice107;
			state.slice107 = state.slice13 ^ state.slice107;
			state.slice107 = state.slice86 | state.slice107;
			state.slice111 = state.slice48 & state.slice111;
			state.slice111 = state.slice110 ^ state.slice111;
			state.slice150 = state.slice111 ^ state.slice150;
			state.slice15 = state.slice150 ^ state.slice15;
			state.slice150 = state.slice15 ^ state.slice39;
			state.slice111 = state.slice150 & state.slice31;
			state.slice111 = state.slice151 ^ state.slice111;
			state.slice71 = state.slice111 ^ state.slice71;

			// slice151 ends as (slice61 OR slice15) AND NOT slice39 and slice110 as slice111 AND
			// slice39 AND slice31; slice111 is widened to slice39 OR slice111 only after both
			// reads.
			state.slice111 = state.slice15 & ~state.slice61;
			state.slice151 = state.slice61 | state.slice111;
			state.slice151 = state.slice151 & ~state.slice39;
			state.slice110 = state.slice111 & ~state.slice39;
			state.slice110 = state.slice111 ^ state.slice110;
			state.slice110 = state.slice110 & state.slice31;
			state.slice13 = state.slice111 ^ state.slice39;
			state.slice13 = state.slice31 & state.slice13;
			state.slice111 = state.slice39 | state.slice111;

			state.slice139 = state.slice15 ^ state.slice61;
			state.slice136 = state.slice139 ^ state.slice136;
			// slice159 gets the same value on both lines, once to update slice68 and once as the
			// start of its own chain.
			state.slice159 = state.slice15 & ~state.slice39;
			state.slice68 = state.slice159 ^ state.slice68;
			state.slice68 = state.slice68 & ~state.slice23;

			state.slice159 = state.slice15 & ~state.slice39;
			state.slice159 = state.slice139 ^ state.slice159;
			state.slice159 = state.slice159 & state.slice31;
			state.slice159 = state.slice151 ^ state.slice159;
			state.slice159 = state.slice23 | state.slice159;

			// After the XOR with slice15, slice151 is (slice39 OR slice61) AND NOT slice15;
			// slice103 then becomes slice61 AND NOT slice15, and slice150 starts as slice61 AND
			// slice15 before further masking.
			state.slice151 = state.slice15 | state.slice61;
			state.slice103 = state.slice31 & ~state.slice151;
			state.slice103 = state.slice150 ^ state.slice103;
			state.slice79 = state.slice103 ^ state.slice79;
			state.slice151 = state.slice39 | state.slice151;
			state.slice151 = state.slice15 ^ state.slice151;
			state.slice103 = state.slice61 & ~state.slice15;
			state.slice150 = state.slice61 & ~state.slice103;
			state.slice150 = state.slice39 | state.slice150;
			state.slice150 = state.slice103 ^ state.slice150;
			state.slice150 = state.slice31 & state.slice150;
			state.slice150 = state.slice139 ^ state.slice150;
			state.slice160 = state.slice150 ^ state.slice160;
			state.slice76 = state.slice103 ^ state.slice76;
			state.slice76 = state.slice76 & ~state.slice23;
			state.slice76 = state.slice110 ^ state.slice76;
			state.slice76 = state.slice7 & ~state.slice76;
			state.slice76 = state.slice79 ^ state.slice76;
			state.slice32 = state.slice76 ^ state.slice32;

			// Per bit with slice32 = 1 and slice16 = 0: slice76 1, slice79 0, slice150 0, slice113
			// 1, slice120 0, slice89 1, slice164 1. These products stay in place until the slice24
			// block reads them.
			state.slice76 = state.slice32 & ~state.slice16;
			state.slice79 = state.slice32 & ~state.slice76;

			// slice110's earlier value was already consumed into slice76, so it can be reused for
			// slice0 OR slice32.
			state.slice110 = state.slice0 | state.slice32;
			state.slice150 = state.slice32 & state.slice16;
			state.slice139 = state.slice150 & state.slice0;

			state.slice113 = state.slice16 | state.slice32;
			state.slice120 = state.slice16 & ~state.slice32;
			state.slice89 = state.slice120 | state.slice32;
			state.slice164 = state.slice16 ^ state.slice32;

			state.slice157 = state.slice0 | state.slice164;

			// slice103 is still slice61 AND NOT slice15 here.
			state.slice103 = state.slice39 | state.slice103;
			state.slice13 = state.slice103 ^ state.slice13;
			state.slice142 = state.slice13 ^ state.slice142;
			state.slice142 = state.slice7 & state.slice142;
			state.slice142 = state.slice160 ^ state.slice142;
			state.slice50 = state.slice142 ^ state.slice50;

			state.slice142 = state.slice15 & state.slice61;
			state.slice111 = state.slice142 ^ state.slice111;
			state.slice111 = state.slice31 | state.slice111;
			state.slice111 = state.slice128 ^ state.slice111;
			state.slice94 = state.slice111 ^ state.slice94;
			state.slice94 = state.slice94 & state.slice7;
			state.slice94 = state.slice71 ^ state.slice94;
			state.slice28 = state.slice94 ^ state.slice28;

			// After the two masks slice160 and slice128 hold the same value, slice6 AND NOT
			// slice28 AND NOT slice36, while slice13 keeps slice6 AND NOT slice28.
			state.slice94 = state.slice28 | state.slice6;
			state.slice94 = state.slice36 & ~state.slice94;
			state.slice71 = state.slice28 | state.slice36;
			state.slice111 = state.slice28 | state.slice6;
			state.slice128 = state.slice6 & ~state.slice28;
			state.slice160 = state.slice128 & ~state.slice36;
			state.slice128 = state.slice128 & ~state.slice36;
			state.slice13 = state.slice6 & ~state.slice28;

			// slice142 is slice15 AND slice61 AND NOT slice39 here; it is rebuilt for slice159 a
			// few lines later.
			state.slice142 = state.slice142 & ~state.slice39;
			state.slice103 = state.slice142 & state.slice31;
			state.slice103 = state.slice136 ^ state.slice103;
			state.slice68 = state.slice103 ^ state.slice68;
			state.slice68 = state.slice7 & ~state.slice68;
			state.slice142 = state.slice31 & ~state.slice142;
			state.slice142 = state.slice151 ^ state.slice142;
			state.slice159 = state.slice142 ^ state.slice159;
			state.slice68 = state.slice159 ^ state.slice68;
			state.slice54 = state.slice68 ^ state.slice54;
			// slice68 becomes scratch (slice54 AND NOT slice0) right after its value is
			// accumulated into slice54.
			state.slice68 = state.slice54 & ~state.slice0;

			// The result accumulates into slice19, which gates every term of the next block
			// together with slice3, slice11, slice57 and slice27.
			state.slice115 = state.slice48 & ~state.slice115;
			state.slice115 = state.slice95 ^ state.slice115;
			state.slice107 = state.slice115 ^ state.slice107;
			state.slice19 = state.slice107 ^ state.slice19;

			state.slice107 = state.slice3 & ~state.slice19;
			state.slice107 = state.slice134 ^ state.slice107;
			state.slice107 = state.slice107 & ~state.slice11;

			state.slice162 = state.slice19 | state.slice162;
			state.slice162 = state.slice91 ^ state.slice162;
			state.slice162 = state.slice162 ^ state.slice11;

			state.slice115 = state.slice92 & ~state.slice19;
			state.slice115 = state.slice116 ^ state.slice115;
			// slice91 keeps its incoming value until it is rewritten near the end of this block,
			// so this OR and the one feeding slice136 below see the same slice91.
			state.slice95 = state.slice19 | state.slice91;
			state.slice95 = state.slice3 ^ state.slice95;
			state.slice108 = state.slice95 ^ state.slice108;
			state.slice95 = state.slice35 & ~state.slice19;
			state.slice95 = state.slice92 ^ state.slice95;
			state.slice95 = state.slice95 & state.slice11;

			// slice159 and slice142 start from the same OR; slice159 is reshaped at once, while
			// slice142 keeps the OR until it is combined with the slice116 term.
			state.slice159 = state.slice19 | state.slice35;
			state.slice159 = state.slice91 ^ state.slice159;
			state.slice159 = state.slice11 | state.slice159;

			state.slice142 = state.slice19 | state.slice35;

			state.slice151 = state.slice116 ^ state.slice19;
			state.slice151 = state.slice11 & ~state.slice151;
			state.slice151 = state.slice142 ^ state.slice151;
			state.slice151 = state.slice57 | state.slice151;

			state.slice142 = state.slice3 & ~state.slice19;
			state.slice142 = state.slice11 | state.slice142;

			// slice134 XOR (slice134 AND NOT slice19) equals slice134 AND slice19; slice103 holds
			// that for slice126, slice107, slice95 and slice161 before it is overwritten.
			state.slice103 = state.slice134 & ~state.slice19;
			state.slice103 = state.slice134 ^ state.slice103;

			state.slice126 = state.slice103 ^ state.slice126;
			state.slice126 = state.slice57 | state.slice126;

			state.slice107 = state.slice103 ^ state.slice107;
			state.slice107 = state.slice57 | state.slice107;

			state.slice95 = state.slice103 ^ state.slice95;
			state.slice95 = state.slice95 & ~state.slice57;
			state.slice95 = state.slice19 ^ state.slice95;
			state.slice95 = state.slice27 & ~state.slice95;

			state.slice161 = state.slice103 ^ state.slice161;

			state.slice103 = state.slice11 | state.slice19;
			state.slice151 = state.slice103 ^ state.slice151;
			state.slice151 = state.slice27 & ~state.slice151;

			state.slice103 = state.slice116 & ~state.slice19;
			state.slice103 = state.slice35 ^ state.slice103;
			state.slice103 = state.slice103 & state.slice11;
			state.slice103 = state.slice35 ^ state.slice103;
			state.slice103 = state.slice57 | state.slice103;

			state.slice136 = state.slice19 | state.slice91;
			state.slice134 = state.slice134 & ~state.slice19;
			state.slice134 = state.slice92 ^ state.slice134;
			state.slice75 = state.slice134 ^ state.slice75;
			state.slice75 = state.slice75 & ~state.slice57;
			state.slice75 = state.slice162 ^ state.slice75;
			state.slice162 = state.slice125 & ~state.slice19;
			state.slice162 = state.slice3 ^ state.slice162;
			state.slice162 = state.slice162 & state.slice11;
			state.slice162 = state.slice136 ^ state.slice162;
			state.slice126 = state.slice162 ^ state.slice126;

			// slice116 is read in its incoming form just before this overwrite; slice91 then
			// becomes slice115 XOR (slice11 AND NOT the new slice116).
			state.slice116 = state.slice116 & ~state.slice19;
			state.slice116 = state.slice91 ^ state.slice116;
			state.slice91 = state.slice11 & ~state.slice116;
			state.slice91 = state.slice115 ^ state.slice91;
			state.slice103 = state.slice91 ^ state.slice103;
			state.slice151 = state.slice103 ^ state.slice151;
			// Accumulated into slice42, which later gates the slice26 and slice58 terms; slice38
			// receives the slice95 chain next.
			state.slice42 = state.slice151 ^ state.slice42;

			state.slice142 = state.slice116 ^ state.slice142;
			state.slice107 = state.slice142 ^ state.slice107;
			state.slice95 = state.slice107 ^ state.slice95;
			state.slice38 = state.slice95 ^ state.slice38;

			// slice125 is read in its incoming form here because it is overwritten with slice2 XOR
			// slice24 below; the new slice163 is reused in the slice87 chain.
			state.slice163 = state.slice19 | state.slice163;
			state.slice163 = state.slice125 ^ state.slice163;
			state.slice159 = state.slice163 ^ state.slice159;
			state.slice159 = state.slice159 & ~state.slice57;
			state.slice159 = state.slice161 ^ state.slice159;
			state.slice159 = state.slice27 & ~state.slice159;
			state.slice159 = state.slice126 ^ state.slice159;
			state.slice24 = state.slice159 ^ state.slice24;

			// slice93 is still slice135 OR slice2, so it becomes (slice2 OR slice24) XOR that;
			// slice158 then becomes slice32 AND NOT (slice93 XOR slice158), and slice159 widens to
			// slice149 OR slice135 OR slice2 OR slice24.
			state.slice159 = state.slice2 | state.slice24;
			state.slice93 = state.slice159 ^ state.slice93;
			state.slice158 = state.slice93 ^ state.slice158;
			state.slice158 = state.slice32 & ~state.slice158;

			state.slice159 = state.slice135 | state.slice159;
			state.slice159 = state.slice149 | state.slice159;

			// slice89 is slice16 OR slice32 here, so it becomes slice32 XOR (slice24 AND (slice16
			// OR slice32)).
			state.slice89 = state.slice24 & state.slice89;
			state.slice89 = state.slice32 ^ state.slice89;

			state.slice126 = state.slice135 | state.slice24;
			state.slice161 = state.slice24 & state.slice120;

			// From slice125 = slice2 XOR slice24: slice142 is that XOR slice135, and slice116 is
			// that AND NOT slice135.
			state.slice125 = state.slice2 ^ state.slice24;
			state.slice95 = state.slice149 | state.slice125;
			state.slice107 = state.slice125 & ~state.slice135;
			state.slice107 = state.slice2 ^ state.slice107;
			state.slice142 = state.slice125 ^ state.slice135;
			state.slice116 = state.slice125 & ~state.slice135;

			state.slice151 = state.slice24 & state.slice32;
			state.slice151 = state.slice0 | state.slice151;
			state.slice151 = state.slice89 ^ state.slice151;

			// slice89 becomes slice2 AND NOT slice24 and seeds slice103, slice159 and slice91
			// (which is slice2 OR slice24) before its own masks.
			state.slice89 = state.slice2 & ~state.slice24;
			state.slice103 = state.slice89 & ~state.slice135;
			state.slice103 = state.slice103 & ~state.slice149;
			state.slice159 = state.slice89 ^ state.slice159;
			state.slice159 = state.slice32 & ~state.slice159;
			state.slice91 = state.slice89 | state.slice24;
			state.slice115 = state.slice91 ^ state.slice135;
			state.slice103 = state.slice115 ^ state.slice103;
			state.slice89 = state.slice89 & ~state.slice149;
			state.slice89 = state.slice93 ^ state.slice89;
			state.slice89 = state.slice32 & state.slice89;
			state.slice89 = state.slice103 ^ state.slice89;

			state.slice103 = state.slice24 & state.slice2;
			state.slice93 = state.slice103 & ~state.slice149;
			state.slice93 = state.slice107 ^ state.slice93;
			state.slice93 = state.slice32 & ~state.slice93;
			state.slice115 = state.slice103 & ~state.slice135;
			state.slice115 = state.slice103 ^ state.slice115;
			state.slice95 = state.slice115 ^ state.slice95;
			state.slice95 = state.slice32 & ~state.slice95;
			state.slice115 = state.slice115 & ~state.slice149;
			state.slice115 = state.slice126 ^ state.slice115;
			state.slice93 = state.slice115 ^ state.slice93;
			state.slice103 = state.slice149 | state.slice103;
			state.slice103 = state.slice142 ^ state.slice103;
			state.slice159 = state.slice103 ^ state.slice159;

			state.slice103 = state.slice164 ^ state.slice24;
			state.slice142 = state.slice24 & ~state.slice120;
			state.slice142 = state.slice150 ^ state.slice142;
			state.slice115 = state.slice24 & state.slice150;
			state.slice157 = state.slice115 ^ state.slice157;
			state.slice115 = state.slice24 & ~state.slice135;
			state.slice140 = state.slice24 ^ state.slice140;
			state.slice126 = state.slice149 & ~state.slice140;
			state.slice126 = state.slice107 ^ state.slice126;
			state.slice95 = state.slice126 ^ state.slice95;
			state.slice126 = state.slice24 & ~state.slice164;
			state.slice126 = state.slice164 ^ state.slice126;
			state.slice113 = state.slice24 & ~state.slice113;
			state.slice113 = state.slice120 ^ state.slice113;
			// slice162 is slice24 AND NOT (slice24 AND NOT slice2), which is slice24 AND slice2;
			// later it is rebuilt as slice107 AND slice135.
			state.slice107 = state.slice24 & ~state.slice2;
			state.slice162 = state.slice24 & ~state.slice107;
			state.slice136 = state.slice135 | state.slice162;
			state.slice136 = state.slice125 ^ state.slice136;
			state.slice136 = state.slice136 & ~state.slice149;
			state.slice136 = state.slice140 ^ state.slice136;
			state.slice158 = state.slice136 ^ state.slice158;
			state.slice116 = state.slice162 ^ state.slice116;
			state.slice115 = state.slice162 ^ state.slice115;
			state.slice162 = state.slice107 & ~state.slice135;
			state.slice162 = state.slice107 ^ state.slice162;
			state.slice136 = state.slice32 & ~state.slice162;
			state.slice140 = state.slice135 | state.slice107;
			state.slice140 = state.slice107 ^ state.slice140;
			state.slice140 = state.slice149 & ~state.slice140;
			state.slice140 = state.slice125 ^ state.slice140;
			state.slice136 = state.slice140 ^ state.slice136;
			state.slice140 = state.slice149 | state.slice107;
			state.slice140 = state.slice115 ^ state.slice140;
			state.slice140 = state.slice32 & state.slice140;
			state.slice140 = state.slice162 ^ state.slice140;
			state.slice107 = state.slice135 | state.slice107;
			state.slice107 = state.slice91 ^ state.slice107;
			state.slice107 = state.slice149 | state.slice107;
			state.slice107 = state.slice116 ^ state.slice107;
			// slice107 ends with a plain XOR of slice32 and is consumed when slice37 is updated in
			// the slice40 block.
			state.slice107 = state.slice107 ^ state.slice32;

			// slice76 is still slice32 AND NOT slice16 and slice79 still slice32 AND slice16; both
			// are consumed here before being reassigned below.
			state.slice116 = state.slice24 & ~state.slice76;
			state.slice116 = state.slice79 ^ state.slice116;
			state.slice91 = state.slice0 | state.slice116;
			state.slice91 = state.slice113 ^ state.slice91;
			state.slice116 = state.slice0 | state.slice116;
			state.slice116 = state.slice76 ^ state.slice116;

			state.slice113 = state.slice24 & ~state.slice32;
			state.slice113 = state.slice120 ^ state.slice113;
			state.slice113 = state.slice0 | state.slice113;
			state.slice113 = state.slice142 ^ state.slice113;
			state.slice79 = state.slice24 & ~state.slice79;
			state.slice79 = state.slice164 ^ state.slice79;
			state.slice79 = state.slice0 | state.slice79;
			state.slice79 = state.slice161 ^ state.slice79;
			// slice32 XOR (slice24 AND NOT slice32) equals slice32 OR slice24.
			state.slice161 = state.slice24 & ~state.slice32;
			state.slice161 = state.slice32 ^ state.slice161;
			state.slice164 = state.slice161 & ~state.slice0;
			state.slice164 = state.slice24 ^ state.slice164;
			state.slice161 = state.slice0 | state.slice161;

			// slice76 becomes slice24 AND slice32 AND NOT slice16, and XORing slice32 leaves
			// slice32 AND NOT (slice24 AND NOT slice16).
			state.slice76 = state.slice24 & state.slice76;
			state.slice76 = state.slice32 ^ state.slice76;
			state.slice161 = state.slice76 ^ state.slice161;

			state.slice142 = state.slice0 | state.slice76;
			state.slice142 = state.slice103 ^ state.slice142;

			state.slice120 = state.slice24 & ~state.slice32;
			state.slice120 = state.slice0 | state.slice120;
			state.slice120 = state.slice126 ^ state.slice120;
			// slice150 is still slice32 AND slice16 from the slice32 block.
			state.slice150 = state.slice24 & state.slice150;
			state.slice150 = state.slice16 ^ state.slice150;
			state.slice150 = state.slice0 & state.slice150;
			state.slice150 = state.slice103 ^ state.slice150;

			// slice163 is the value set in the slice19 block; the chain's result accumulates into
			// slice44.
			state.slice87 = state.slice163 ^ state.slice87;
			state.slice87 = state.slice57 | state.slice87;
			state.slice87 = state.slice108 ^ state.slice87;
			state.slice87 = state.slice87 & state.slice27;
			state.slice87 = state.slice75 ^ state.slice87;
			state.slice44 = state.slice87 ^ state.slice44;

			// Per bit with slice44 = 1 and slice6 = 0: slice87 1, slice75 0, slice162 0, slice115
			// 0, slice67 1. slice115 works out to slice6 AND NOT slice44, and slice87 is
			// recomputed to the same slice44 AND NOT slice6 further down.
			state.slice87 = state.slice44 & ~state.slice6;
			state.slice75 = state.slice6 & ~state.slice44;
			state.slice108 = state.slice75 & ~state.slice28;
			state.slice108 = state.slice75 ^ state.slice108;
			state.slice108 = state.slice108 & ~state.slice36;
			state.slice75 = state.slice75 & ~state.slice28;
			state.slice75 = state.slice87 ^ state.slice75;
			state.slice163 = state.slice75 & ~state.slice36;
			state.slice75 = state.slice75 & ~state.slice36;
			state.slice103 = state.slice44 ^ state.slice6;
			state.slice126 = state.slice103 & ~state.slice28;
			state.slice162 = state.slice44 & state.slice6;
			state.slice115 = state.slice6 & ~state.slice162;
			state.slice71 = state.slice115 ^ state.slice71;
			state.slice125 = state.slice28 | state.slice115;
			state.slice125 = state.slice87 ^ state.slice125;
			state.slice125 = state.slice125 ^ state.slice36;
			state.slice111 = state.slice115 ^ state.slice111;
			state.slice134 = state.slice111 & ~state.slice36;
			state.slice75 = state.slice111 ^ state.slice75;
			state.slice13 = state.slice162 ^ state.slice13;
			state.slice160 = state.slice13 ^ state.slice160;
			state.slice92 = state.slice162 & ~state.slice28;
			state.slice92 = state.slice92 & ~state.slice36;
			state.slice92 = state.slice115 ^ state.slice92;
			state.slice115 = state.slice28 | state.slice162;
			state.slice67 = state.slice6 | state.slice44;
			state.slice114 = state.slice67 & ~state.slice28;
			// (slice28 OR slice67) XOR slice67 equals slice28 AND NOT slice67, then XORed with
			// slice36.
			state.slice123 = state.slice28 | state.slice67;
			state.slice123 = state.slice67 ^ state.slice123;
			state.slice123 = state.slice123 ^ state.slice36;
			state.slice59 = state.slice28 | state.slice67;
			state.slice59 = state.slice87 ^ state.slice59;
			// slice72 still holds slice6 OR slice36 from before the slice15 block.
			state.slice72 = state.slice59 ^ state.slice72;
			state.slice59 = state.slice67 & ~state.slice28;
			state.slice59 = state.slice162 ^ state.slice59;
			state.slice59 = state.slice59 & ~state.slice36;
			state.slice87 = state.slice67 & ~state.slice6;
			state.slice163 = state.slice87 ^ state.slice163;
			state.slice126 = state.slice87 ^ state.slice126;
			state.slice128 = state.slice126 ^ state.slice128;
			state.slice126 = state.slice36 & ~state.slice126;
			state.slice126 = state.slice111 ^ state.slice126;
			state.slice111 = state.slice28 | state.slice87;
			state.slice111 = state.slice162 ^ state.slice111;
			state.slice134 = state.slice111 ^ state.slice134;
			state.slice114 = state.slice87 ^ state.slice114;
			state.slice114 = state.slice36 | state.slice114;
			state.slice114 = state.slice13 ^ state.slice114;
			state.slice67 = state.slice28 | state.slice67;
			state.slice67 = state.slice103 ^ state.slice67;
			state.slice59 = state.slice67 ^ state.slice59;

			// The last read of slice48 as a selector; it is then reused for slice1 XOR slice17 and
			// related terms.
			state.slice48 = state.slice78 & state.slice48;
			state.slice48 = state.slice69 ^ state.slice48;
			state.slice86 = state.slice48 | state.slice86;
			state.slice86 = state.slice131 ^ state.slice86;
			state.slice1 = state.slice86 ^ state.slice1;

			// slice131 starts as slice17 AND NOT slice1; slice73 is still slice25 OR slice17 and
			// slice133 the masked value from near the start.
			state.slice86 = state.slice17 & state.slice1;
			state.slice131 = state.slice17 & ~state.slice86;
			state.slice131 = state.slice25 | state.slice131;
			state.slice131 = state.slice33 & state.slice131;
			state.slice73 = state.slice86 ^ state.slice73;
			state.slice73 = state.slice33 & ~state.slice73;
			state.slice133 = state.slice73 ^ state.slice133;
			state.slice133 = state.slice63 | state.slice133;
			// slice73 becomes slice86 AND slice25, that is slice17 AND slice1 AND slice25, and
			// slice86 takes slice33 AND it before slice73 is reassigned.
			state.slice73 = state.slice86 & ~state.slice25;
			state.slice73 = state.slice86 ^ state.slice73;
			state.slice86 = state.slice33 & state.slice73;
			state.slice73 = state.slice33 & ~state.slice73;
			// slice69 and slice78 both start as slice25 OR slice48; slice78 narrows to slice25 AND
			// NOT slice48 and slice67 to slice48 AND slice25.
			state.slice48 = state.slice1 ^ state.slice17;
			state.slice69 = state.slice25 | state.slice48;
			state.slice78 = state.slice25 | state.slice48;
			state.slice78 = state.slice48 ^ state.slice78;
			state.slice78 = state.slice33 & ~state.slice78;
			state.slice67 = state.slice48 & ~state.slice25;
			state.slice67 = state.slice48 ^ state.slice67;
			state.slice86 = state.slice67 ^ state.slice86;
			state.slice131 = state.slice67 ^ state.slice131;
			// slice85 is still slice17 AND NOT slice25 here.
			state.slice85 = state.slice48 ^ state.slice85;
			state.slice78 = state.slice85 ^ state.slice78;
			state.slice78 = state.slice9 | state.slice78;
			state.slice78 = state.slice131 ^ state.slice78;
			state.slice78 = state.slice63 | state.slice78;
			// slice131 reads slice85 before slice85 is masked with NOT slice33.
			state.slice131 = state.slice33 & state.slice85;
			state.slice85 = state.slice85 & ~state.slice33;
			state.slice48 = state.slice25 | state.slice48;
			state.slice48 = state.slice1 ^ state.slice48;
			state.slice67 = state.slice1 & ~state.slice17;
			state.slice67 = state.slice67 ^ state.slice25;
			state.slice85 = state.slice67 ^ state.slice85;
			state.slice103 = state.slice25 | state.slice1;
			state.slice103 = state.slice33 & ~state.slice103;
			state.slice103 = state.slice48 ^ state.slice103;
			state.slice103 = state.slice103 & ~state.slice9;
			// slice48 is slice1 OR slice17 for slice13, then narrowed to slice1 AND NOT slice17
			// for slice131.
			state.slice48 = state.slice1 | state.slice17;
			state.slice13 = state.slice33 & state.slice48;
			state.slice13 = state.slice67 ^ state.slice13;
			state.slice103 = state.slice13 ^ state.slice103;
			state.slice48 = state.slice48 & ~state.slice17;
			state.slice131 = state.slice48 ^ state.slice131;
			state.slice131 = state.slice9 | state.slice131;
			state.slice131 = state.slice86 ^ state.slice131;
			state.slice131 = state.slice63 & state.slice131;
			state.slice65 = state.slice1 | state.slice65;
			state.slice65 = state.slice97 ^ state.slice65;
			state.slice60 = state.slice65 ^ state.slice60;
			state.slice65 = state.slice38 | state.slice60;
			state.slice128 = state.slice60 & ~state.slice128;
			state.slice128 = state.slice75 ^ state.slice128;
			state.slice71 = state.slice60 & state.slice71;
			state.slice71 = state.slice108 ^ state.slice71;
			state.slice71 = state.slice71 | state.slice52;
			// slice75 and slice163 both equal slice22 OR slice60; slice126 is slice22 AND NOT
			// slice60, and slice92 becomes slice22 AND slice60.
			state.slice108 = state.slice60 & ~state.slice22;
			state.slice75 = state.slice22 | state.slice108;
			state.slice94 = state.slice60 & ~state.slice94;
			state.slice94 = state.slice134 ^ state.slice94;
			state.slice115 = state.slice60 & ~state.slice115;
			state.slice115 = state.slice163 ^ state.slice115;
			state.slice115 = state.slice52 | state.slice115;
			state.slice163 = state.slice22 | state.slice60;
			state.slice92 = state.slice60 & state.slice92;
			state.slice92 = state.slice125 ^ state.slice92;
			state.slice71 = state.slice92 ^ state.slice71;
			// slice3, slice23 and slice5 are accumulated in this stretch; slice115 ends with a
			// plain XOR of slice17.
			state.slice3 = state.slice71 ^ state.slice3;
			state.slice59 = state.slice60 & ~state.slice59;
			state.slice59 = state.slice126 ^ state.slice59;
			state.slice115 = state.slice59 ^ state.slice115;
			state.slice115 = state.slice115 ^ state.slice17;
			state.slice59 = state.slice60 & state.slice22;
			state.slice126 = state.slice22 & ~state.slice60;
			state.slice71 = state.slice38 & ~state.slice126;
			state.slice92 = state.slice22 & ~state.slice126;
			state.slice72 = state.slice60 & state.slice72;
			state.slice72 = state.slice123 ^ state.slice72;
			state.slice72 = state.slice52 | state.slice72;
			state.slice72 = state.slice94 ^ state.slice72;
			state.slice23 = state.slice72 ^ state.slice23;
			state.slice160 = state.slice60 & state.slice160;
			state.slice160 = state.slice114 ^ state.slice160;
			state.slice160 = state.slice160 & ~state.slice52;
			state.slice160 = state.slice128 ^ state.slice160;
			state.slice5 = state.slice160 ^ state.slice5;
			state.slice160 = state.slice60 ^ state.slice22;
			state.slice127 = state.slice1 | state.slice127;
			state.slice127 = state.slice80 ^ state.slice127;
			state.slice10 = state.slice127 ^ state.slice10;
			state.slice127 = state.slice1 & ~state.slice25;
			state.slice127 = state.slice17 ^ state.slice127;
			state.slice73 = state.slice127 ^ state.slice73;
			state.slice127 = state.slice25 | state.slice1;
			state.slice127 = state.slice1 ^ state.slice127;
			state.slice80 = state.slice33 & ~state.slice127;
			state.slice80 = state.slice69 ^ state.slice80;
			state.slice80 = state.slice9 | state.slice80;
			state.slice137 = state.slice1 | state.slice137;
			state.slice137 = state.slice152 ^ state.slice137;
			state.slice8 = state.slice137 ^ state.slice8;

			// Each chain here takes slice8 AND an earlier result, XORs another earlier result and
			// masks with slice62; the results go into slice41, slice27, slice31 and slice84.
			state.slice151 = state.slice8 & state.slice151;
			state.slice151 = state.slice116 ^ state.slice151;
			state.slice151 = state.slice62 & state.slice151;
			state.slice157 = state.slice8 & state.slice157;
			state.slice157 = state.slice79 ^ state.slice157;
			state.slice157 = state.slice157 | state.slice62;
			state.slice76 = state.slice8 & state.slice76;
			state.slice76 = state.slice139 ^ state.slice76;
			state.slice76 = state.slice62 | state.slice76;
			state.slice120 = state.slice8 & state.slice120;
			state.slice120 = state.slice91 ^ state.slice120;
			state.slice120 = state.slice120 & ~state.slice62;
			state.slice161 = state.slice8 & state.slice161;
			state.slice161 = state.slice113 ^ state.slice161;
			state.slice76 = state.slice161 ^ state.slice76;
			state.slice41 = state.slice76 ^ state.slice41;
			state.slice164 = state.slice8 & ~state.slice164;
			state.slice164 = state.slice142 ^ state.slice164;
			state.slice157 = state.slice164 ^ state.slice157;
			state.slice27 = state.slice157 ^ state.slice27;
			// slice5 XOR (slice5 AND NOT slice27) equals slice5 AND slice27.
			state.slice157 = state.slice5 & ~state.slice27;
			state.slice157 = state.slice5 ^ state.slice157;

			state.slice142 = state.slice27 | state.slice5;
			state.slice76 = state.slice5 ^ state.slice27;
			state.slice161 = state.slice5 & ~state.slice27;

			// Reads the slice164 updated just above, so it must stay after that update.
			state.slice151 = state.slice164 ^ state.slice151;
			state.slice31 = state.slice151 ^ state.slice31;

			state.slice110 = state.slice8 & state.slice110;
			state.slice110 = state.slice150 ^ state.slice110;
			state.slice120 = state.slice110 ^ state.slice120;
			state.slice84 = state.slice120 ^ state.slice84;

			state.slice120 = state.slice5 | state.slice84;
			state.slice110 = state.slice5 & ~state.slice84;

			state.slice64 = state.slice64 & ~state.slice1;
			state.slice64 = state.slice145 ^ state.slice64;
			state.slice58 = state.slice64 ^ state.slice58;

			// slice164 and slice113 both equal slice58 OR slice34; slice139 is slice58 AND
			// slice34.
			state.slice64 = state.slice42 & state.slice58;

			state.slice145 = state.slice34 ^ state.slice58;
			state.slice150 = state.slice42 & state.slice145;

			state.slice151 = state.slice34 & ~state.slice58;

			state.slice164 = state.slice58 | state.slice151;

			state.slice113 = state.slice34 | state.slice58;
			state.slice91 = state.slice58 & ~state.slice34;
			state.slice139 = state.slice58 & ~state.slice91;
			state.slice79 = state.slice50 & ~state.slice91;

			state.slice116 = state.slice1 & ~state.slice25;
			state.slice137 = state.slice116 & ~state.slice33;
			state.slice137 = state.slice9 | state.slice137;
			state.slice137 = state.slice85 ^ state.slice137;
			state.slice133 = state.slice137 ^ state.slice133;
			state.slice40 = state.slice133 ^ state.slice40;

			state.slice140 = state.slice40 & ~state.slice140;
			state.slice140 = state.slice136 ^ state.slice140;
			state.slice15 = state.slice140 ^ state.slice15;

			state.slice140 = state.slice15 & ~state.slice23;
			state.slice136 = state.slice31 | state.slice15;
			state.slice133 = state.slice15 & state.slice23;
			// slice89 becomes slice158 XOR (slice40 AND NOT slice89) XOR slice1, and slice158 then
			// slice89 AND slice115.
			state.slice89 = state.slice40 & ~state.slice89;
			state.slice89 = state.slice158 ^ state.slice89;
			state.slice89 = state.slice89 ^ state.slice1;
			state.slice158 = state.slice89 & state.slice115;
			state.slice95 = state.slice40 & ~state.slice95;
			state.slice95 = state.slice107 ^ state.slice95;
			state.slice37 = state.slice95 ^ state.slice37;

			state.slice95 = state.slice37 & ~state.slice5;
			state.slice107 = state.slice5 | state.slice37;
			state.slice93 = state.slice40 & state.slice93;
			state.slice93 = state.slice159 ^ state.slice93;
			state.slice19 = state.slice93 ^ state.slice19;

			state.slice93 = state.slice19 & ~state.slice27;
			state.slice159 = state.slice27 | state.slice19;
			// slice116 is slice1 AND NOT slice25; the result accumulates into slice26.
			state.slice116 = state.slice33 & state.slice116;
			state.slice116 = state.slice127 ^ state.slice116;
			state.slice116 = state.slice9 | state.slice116;
			state.slice116 = state.slice73 ^ state.slice116;
			state.slice131 = state.slice116 ^ state.slice131;
			state.slice26 = state.slice131 ^ state.slice26;
			state.slice131 = state.slice26 & ~state.slice113;
			state.slice131 = state.slice42 & state.slice131;
			state.slice73 = state.slice26 & ~state.slice58;
			state.slice73 = state.slice42 | state.slice73;
			state.slice113 = state.slice113 ^ state.slice26;
			state.slice131 = state.slice113 ^ state.slice131;
			state.slice127 = state.slice26 & state.slice34;
			state.slice127 = state.slice58 ^ state.slice127;
			state.slice127 = state.slice42 & state.slice127;
			state.slice137 = state.slice26 & ~state.slice91;
			state.slice137 = state.slice151 ^ state.slice137;
			state.slice85 = state.slice42 & state.slice137;
			state.slice85 = state.slice139 ^ state.slice85;
			state.slice152 = state.slice26 & state.slice164;
			state.slice152 = state.slice34 ^ state.slice152;
			state.slice64 = state.slice152 ^ state.slice64;
			state.slice64 = state.slice50 & state.slice64;
			// slice152 ends as (slice2 OR slice135) AND NOT slice26.
			state.slice152 = state.slice135 | state.slice26;
			state.slice69 = state.slice2 | state.slice152;
			state.slice152 = state.slice2 | state.slice152;
			state.slice152 = state.slice26 ^ state.slice152;
			state.slice128 = state.slice26 & ~state.slice34;
			state.slice128 = state.slice145 ^ state.slice128;
			state.slice114 = state.slice42 & state.slice128;
			state.slice128 = state.slice128 & ~state.slice42;
			state.slice72 = state.slice26 & ~state.slice139;
			state.slice72 = state.slice58 ^ state.slice72;
			state.slice94 = state.slice26 & state.slice135;
			state.slice123 = state.slice94 & ~state.slice34;
			state.slice123 = state.slice118 ^ state.slice123;
			state.slice123 = state.slice123 & ~state.slice105;
			state.slice125 = state.slice94 & ~state.slice2;
			state.slice134 = state.slice94 ^ state.slice2;
			state.slice134 = state.slice134 | state.slice34;
			state.slice134 = state.slice94 ^ state.slice134;
			state.slice134 = state.slice105 | state.slice134;
			// slice91 XOR (slice26 AND NOT slice91) equals slice91 OR slice26.
			state.slice97 = state.slice26 & ~state.slice91;
			state.slice97 = state.slice91 ^ state.slice97;
			state.slice97 = state.slice97 & ~state.slice42;
			state.slice97 = state.slice137 ^ state.slice97;
			state.slice79 = state.slice97 ^ state.slice79;
			state.slice97 = state.slice135 ^ state.slice26;
			state.slice69 = state.slice97 ^ state.slice69;
			// slice137 reads slice69 before it is narrowed.
			state.slice137 = state.slice34 & state.slice69;
			state.slice137 = state.slice105 | state.slice137;
			state.slice69 = state.slice34 & ~state.slice69;
			state.slice86 = state.slice2 | state.slice97;
			state.slice48 = state.slice86 | state.slice34;
			state.slice48 = state.slice152 ^ state.slice48;
			state.slice134 = state.slice48 ^ state.slice134;
			state.slice134 = state.slice10 & state.slice134;
			state.slice86 = state.slice86 & ~state.slice34;
			state.slice48 = state.slice26 & ~state.slice135;
			state.slice96 = state.slice48 ^ state.slice96;
			state.slice96 = state.slice96 & ~state.slice105;
			state.slice152 = state.slice48 ^ state.slice2;
			// slice48 becomes slice26 AND slice135.
			state.slice48 = state.slice26 & ~state.slice48;
			state.slice48 = state.slice2 | state.slice48;
			state.slice48 = state.slice94 ^ state.slice48;
			state.slice48 = state.slice34 & ~state.slice48;
			state.slice48 = state.slice97 ^ state.slice48;
			state.slice13 = state.slice26 & state.slice91;
			state.slice13 = state.slice91 ^ state.slice13;
			state.slice13 = state.slice42 & ~state.slice13;
			state.slice13 = state.slice113 ^ state.slice13;
			state.slice64 = state.slice13 ^ state.slice64;
			state.slice13 = state.slice26 & ~state.slice34;
			state.slice13 = state.slice58 ^ state.slice13;
			state.slice128 = state.slice13 ^ state.slice128;
			state.slice128 = state.slice50 & ~state.slice128;
			state.slice113 = state.slice42 & ~state.slice13;
			state.slice113 = state.slice72 ^ state.slice113;
			state.slice113 = state.slice50 & state.slice113;
			state.slice72 = state.slice26 & ~state.slice145;
			state.slice72 = state.slice145 ^ state.slice72;
			state.slice150 = state.slice72 ^ state.slice150;
			state.slice150 = state.slice50 & ~state.slice150;
			state.slice150 = state.slice85 ^ state.slice150;
			state.slice150 = state.slice4 | state.slice150;
			state.slice72 = state.slice42 & ~state.slice72;
			state.slice85 = state.slice26 & ~state.slice151;
			state.slice85 = state.slice145 ^ state.slice85;
			state.slice85 = state.slice42 | state.slice85;
			state.slice85 = state.slice13 ^ state.slice85;
			state.slice113 = state.slice85 ^ state.slice113;
			state.slice150 = state.slice113 ^ state.slice150;
			// slice7's second update; slice136 is still slice31 OR slice15.
			state.slice7 = state.slice150 ^ state.slice7;
			state.slice136 = state.slice7 & state.slice136;
			state.slice150 = state.slice26 & ~state.slice34;
			state.slice150 = state.slice139 ^ state.slice150;
			state.slice139 = state.slice42 & ~state.slice150;
			state.slice139 = state.slice150 ^ state.slice139;
			state.slice150 = state.slice26 & state.slice58;
			state.slice150 = state.slice145 ^ state.slice150;
			state.slice145 = state.slice42 & state.slice150;
			state.slice145 = state.slice34 ^ state.slice145;
			state.slice145 = state.slice50 & state.slice145;
			state.slice145 = state.slice127 ^ state.slice145;
			state.slice145 = state.slice4 | state.slice145;
			state.slice73 = state.slice150 ^ state.slice73;
			state.slice128 = state.slice73 ^ state.slice128;
			state.slice145 = state.slice128 ^ state.slice145;
			state.slice21 = state.slice145 ^ state.slice21;
			// slice128 becomes slice37 AND slice21.
			state.slice145 = state.slice37 & ~state.slice21;
			state.slice128 = state.slice37 & ~state.slice145;
			state.slice107 = state.slice145 ^ state.slice107;
			state.slice107 = state.slice107 & ~state.slice84;
			state.slice107 = state.slice21 ^ state.slice107;
			state.slice73 = state.slice5 | state.slice145;
			state.slice73 = state.slice37 ^ state.slice73;
			state.slice73 = state.slice84 | state.slice73;
			state.slice150 = state.slice5 | state.slice145;
			state.slice127 = state.slice145 & ~state.slice5;
			state.slice113 = state.slice21 & ~state.slice37;
			state.slice85 = state.slice5 | state.slice113;
			state.slice13 = state.slice5 | state.slice113;
			state.slice13 = state.slice128 ^ state.slice13;
			state.slice128 = state.slice37 | state.slice113;
			state.slice85 = state.slice128 ^ state.slice85;
			state.slice85 = state.slice84 | state.slice85;
			state.slice128 = state.slice128 & ~state.slice5;
			state.slice128 = state.slice21 ^ state.slice128;
			state.slice85 = state.slice128 ^ state.slice85;
			state.slice113 = state.slice113 & ~state.slice5;
			state.slice113 = state.slice145 ^ state.slice113;
			state.slice110 = state.slice113 ^ state.slice110;
			state.slice113 = state.slice37 | state.slice21;
			state.slice95 = state.slice113 ^ state.slice95;
			state.slice113 = state.slice84 & ~state.slice95;
			state.slice113 = state.slice21 ^ state.slice113;
			state.slice73 = state.slice95 ^ state.slice73;
			// slice145 and slice95 share (slice21 XOR slice5) OR slice84.
			state.slice95 = state.slice21 ^ state.slice5;
			state.slice145 = state.slice95 | state.slice84;
			state.slice145 = state.slice127 ^ state.slice145;
			state.slice95 = state.slice95 | state.slice84;
			state.slice95 = state.slice13 ^ state.slice95;
			// slice150 is slice5 OR the old slice145, and slice120 is slice5 OR slice84.
			state.slice13 = state.slice21 ^ state.slice37;
			state.slice150 = state.slice13 ^ state.slice150;
			state.slice120 = state.slice150 ^ state.slice120;

			state.slice150 = state.slice26 & state.slice164;
			state.slice72 = state.slice150 ^ state.slice72;
			state.slice72 = state.slice50 & state.slice72;
			state.slice72 = state.slice131 ^ state.slice72;
			state.slice72 = state.slice72 & ~state.slice4;
			state.slice72 = state.slice79 ^ state.slice72;
			state.slice57 = state.slice72 ^ state.slice57;
			// slice72 and slice79 equal slice57 AND NOT slice41; slice131, slice150 and slice128
			// equal slice57 AND slice41.
			state.slice72 = state.slice57 & ~state.slice41;
			state.slice79 = state.slice57 & ~state.slice41;
			state.slice131 = state.slice57 & state.slice41;
			state.slice150 = state.slice57 & state.slice41;
			state.slice13 = state.slice57 & state.slice3;
			state.slice127 = state.slice41 ^ state.slice57;
			state.slice127 = state.slice3 & state.slice127;
			state.slice128 = state.slice57 & state.slice41;
			state.slice164 = state.slice26 & state.slice164;
			state.slice164 = state.slice151 ^ state.slice164;
			state.slice114 = state.slice164 ^ state.slice114;
			state.slice114 = state.slice50 & ~state.slice114;
			state.slice114 = state.slice139 ^ state.slice114;
			state.slice114 = state.slice114 & ~state.slice4;
			state.slice114 = state.slice64 ^ state.slice114;
			state.slice47 = state.slice114 ^ state.slice47;

			// slice64 becomes slice135 OR slice26.
			state.slice114 = state.slice135 & ~state.slice26;
			state.slice64 = state.slice114 | state.slice26;
			state.slice139 = state.slice64 & ~state.slice2;
			state.slice139 = state.slice135 ^ state.slice139;
			state.slice86 = state.slice139 ^ state.slice86;
			state.slice137 = state.slice86 ^ state.slice137;
			state.slice134 = state.slice137 ^ state.slice134;
			state.slice134 = state.slice134 ^ state.slice25;

			// slice137 and slice164 share one value, slice86 and slice151 another.
			state.slice137 = state.slice115 | state.slice134;
			state.slice86 = state.slice134 & ~state.slice115;
			state.slice164 = state.slice115 | state.slice134;
			state.slice151 = state.slice134 & ~state.slice115;
			state.slice69 = state.slice139 ^ state.slice69;

			state.slice64 = state.slice64 & ~state.slice2;
			state.slice64 = state.slice64 & ~state.slice34;
			state.slice64 = state.slice125 ^ state.slice64;
			state.slice64 = state.slice10 & ~state.slice64;

			state.slice141 = state.slice114 ^ state.slice141;
			state.slice141 = state.slice141 | state.slice34;
			state.slice141 = state.slice2 ^ state.slice141;
			state.slice141 = state.slice105 | state.slice141;

			state.slice125 = state.slice2 | state.slice114;
			state.slice125 = state.slice135 ^ state.slice125;
			state.slice91 = state.slice34 & state.slice125;
			state.slice91 = state.slice152 ^ state.slice91;
			state.slice91 = state.slice91 & ~state.slice105;
			state.slice91 = state.slice48 ^ state.slice91;
			state.slice125 = state.slice125 & ~state.slice34;
			state.slice125 = state.slice97 ^ state.slice125;
			state.slice141 = state.slice125 ^ state.slice141;

			// slice125 becomes slice114 AND slice2; slice118 is still slice2 AND NOT slice135.
			state.slice125 = state.slice114 & ~state.slice2;
			state.slice125 = state.slice114 ^ state.slice125;
			state.slice125 = state.slice34 & state.slice125;
			state.slice125 = state.slice118 ^ state.slice125;
			state.slice123 = state.slice125 ^ state.slice123;

			state.slice123 = state.slice10 & ~state.slice123;
			state.slice123 = state.slice91 ^ state.slice123;

			state.slice39 = state.slice123 ^ state.slice39;

			// slice123 and slice125 equal slice39 AND NOT slice31; slice118 and slice48 equal
			// slice39 AND slice31.
			state.slice123 = state.slice39 & ~state.slice31;
			state.slice91 = state.slice31 ^ state.slice39;
			state.slice125 = state.slice39 & ~state.slice31;
			state.slice118 = state.slice39 & state.slice31;
			state.slice48 = state.slice39 & state.slice31;
			state.slice67 = state.slice2 | state.slice114;
			state.slice67 = state.slice97 ^ state.slice67;
		}
	}
}
