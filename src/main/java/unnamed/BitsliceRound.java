/*
 * Runs one fixed boolean circuit over the integer fields of a CipherState and overwrites them in
 * place, as one straight-line sequence of AND, OR, XOR and AND-with-complement steps. The
 * constructor binds one state object. permute, the BlockTransform entry point, reads and writes
 * only that object's fields, leaves both byte arrays untouched and returns nothing. Every operator
 * works bit by bit, so each bit position of the fields is an independent lane, and one call runs
 * the same circuit on all 32 or 64 lanes at once. Many fields double as scratch storage, so the
 * statement order is part of the contract.
 */
package unnamed;

/**
 * Holds nothing but the state reference, so all working values live in the shared CipherState. Two
 * BitsliceRound objects built on the same state change the same fields, and each call starts from
 * whatever earlier code or calls left there, so repeated calls build on one another.
 */
final class BitsliceRound implements BlockTransform {

	/**
	 * Final fixes only the reference; the object it points to is changed on every call to permute.
	 * Every statement reads and writes through it and nothing here locks, so callers must not run
	 * permute on one CipherState from several threads at once.
	 */
	final CipherState state;

	/**
	 * Stores the given object itself, without copying, so changes made later by permute are
	 * visible to everyone else holding it. A null argument is accepted here and fails only later,
	 * when the first field access in permute throws NullPointerException.
	 */
	BitsliceRound(CipherState state) {
		this.state = state;
	}

	// Updates the state's bit-sliced words in place; the byte arrays are not read or written here.
	@Override
	public void permute(byte[] input, byte[] encrypted) {
		// Opens the first group, which combines the incoming f1 to f7, f9, f21 and f25 into
		// temporaries f8 and f10 to f27 that are consumed much later. Example on four lanes: f2 =
		// 1100 and f1 = 1010 give f1 = 0110; with f3 = 1111 the next step gives 1001; with f4 =
		// 0011 the third gives 1010.
		this.state.f1 = this.state.f2 ^ this.state.f1;
		// This is the first of many x & ~y steps. A complement never stands alone and no step adds
		// a constant, so a lane in which every field is 0 gets 0 at each step and stays 0 through
		// the whole call.
		this.state.f1 = this.state.f3 & ~this.state.f1;
		this.state.f1 = this.state.f4 ^ this.state.f1;
		// f5 is written only here. Every later read of f5 sees this combined value rather than the
		// one the caller stored, including the reads against f131 and f154 far below.
		this.state.f5 = this.state.f1 ^ this.state.f5;
		// f1 keeps this value, f6 | f5, untouched until it is XORed with f16 far below, so nothing
		// in between may reuse f1 as scratch.
		this.state.f1 = this.state.f6 | this.state.f5;
		this.state.f4 = this.state.f7 | this.state.f5;
		// f2 = f5 & f7 feeds f8 and the rebuilt f4. After that f2 is overwritten with f5 & f6,
		// which survives until it is masked with f67.
		this.state.f2 = this.state.f5 & this.state.f7;
		this.state.f8 = this.state.f9 & this.state.f2;
		this.state.f10 = this.state.f7 ^ this.state.f5;
		this.state.f11 = this.state.f9 & ~this.state.f10;
		this.state.f11 = this.state.f4 ^ this.state.f11;
		// Together with the next step this leaves f12 = f10 & ~f9, because x ^ (y & x) clears
		// exactly the bits where y is set. Example: f10 = 1010 and f9 = 0110 give f9 & f10 = 0010
		// and f12 = 1000.
		this.state.f12 = this.state.f9 & this.state.f10;
		this.state.f12 = this.state.f10 ^ this.state.f12;
		this.state.f13 = this.state.f9 & ~this.state.f10;
		this.state.f14 = this.state.f10 ^ this.state.f9;
		this.state.f15 = this.state.f9 & ~this.state.f5;
		this.state.f16 = this.state.f9 & this.state.f5;
		this.state.f16 = this.state.f4 ^ this.state.f16;
		// f4 can be reused here because its earlier value, f7 | f5, has already been read into f11
		// and f16. The pair gives (f5 & f7) ^ (f9 & f5), which is f5 & (f7 ^ f9), and f4 keeps it
		// until it is combined with f123.
		this.state.f4 = this.state.f9 & this.state.f5;
		this.state.f4 = this.state.f2 ^ this.state.f4;
		this.state.f2 = this.state.f5 & this.state.f6;
		this.state.f17 = this.state.f7 & ~this.state.f5;
		this.state.f18 = this.state.f9 & ~this.state.f17;
		// f17 = f7 & ~f5, so f17 | f5 equals f7 | f5. The XOR into f21 below uses this union, and
		// f19 is then rebuilt from it as f10 ^ (f9 & f19).
		this.state.f19 = this.state.f17 | this.state.f5;
		this.state.f20 = this.state.f9 & this.state.f19;
		this.state.f20 = this.state.f17 ^ this.state.f20;
		this.state.f21 = this.state.f19 ^ this.state.f21;
		this.state.f19 = this.state.f9 & this.state.f19;
		this.state.f19 = this.state.f10 ^ this.state.f19;
		// At this point f9 & ~f17 is the same value f18 got above. f18 is changed a few steps
		// later, while this copy survives in f17 until it is ORed with f123.
		this.state.f17 = this.state.f9 & ~this.state.f17;
		// f10 is replaced only now, after every read of its old value f7 ^ f5 into f11 to f14 and
		// f19. Moving this step earlier would change all of those terms.
		this.state.f10 = this.state.f9 & this.state.f5;
		this.state.f10 = this.state.f7 ^ this.state.f10;
		this.state.f22 = this.state.f9 & ~this.state.f5;
		this.state.f23 = this.state.f5 & ~this.state.f7;
		// With f23 = f5 & ~f7, f5 & ~f23 reduces to f5 & f7. That value is XORed into both f18 and
		// the incoming f25.
		this.state.f24 = this.state.f5 & ~this.state.f23;
		this.state.f18 = this.state.f24 ^ this.state.f18;
		this.state.f25 = this.state.f24 ^ this.state.f25;
		// With the next step this gives f24 = f23 ^ (f9 & ~f23), which equals f23 | f9: lanes
		// where f23 is 1 keep 1 and the others copy f9.
		this.state.f24 = this.state.f9 & ~this.state.f23;
		this.state.f24 = this.state.f23 ^ this.state.f24;
		this.state.f22 = this.state.f23 ^ this.state.f22;
		this.state.f26 = this.state.f9 & ~this.state.f23;
		this.state.f26 = this.state.f5 ^ this.state.f26;
		this.state.f27 = this.state.f23 ^ this.state.f9;
		// Reads f29 as the caller left it. f29 is replaced only much later, after the f171 chain,
		// so this term and the later f29 masks see different values.
		this.state.f28 = this.state.f29 ^ this.state.f28;
		this.state.f30 = this.state.f28 & this.state.f31;
		this.state.f30 = this.state.f32 ^ this.state.f30;
		this.state.f30 = this.state.f33 & ~this.state.f30;
		this.state.f30 = this.state.f34 ^ this.state.f30;
		this.state.f35 = this.state.f30 ^ this.state.f35;
		this.state.f36 = this.state.f35 ^ this.state.f36;
		this.state.f37 = this.state.f28 ^ this.state.f37;
		this.state.f37 = this.state.f33 & ~this.state.f37;
		this.state.f37 = this.state.f38 ^ this.state.f37;
		// f39 is read here with its incoming value. It is overwritten later by the XOR with f22,
		// and the f136 and f106 masks below read that new value.
		this.state.f37 = this.state.f37 & ~this.state.f39;
		this.state.f40 = this.state.f28 ^ this.state.f40;
		this.state.f41 = this.state.f40 ^ this.state.f41;
		this.state.f37 = this.state.f41 ^ this.state.f37;
		// f42 is written only here and later gates both the f123 terms and the f181 terms, so this
		// group must run before either of them.
		this.state.f42 = this.state.f37 ^ this.state.f42;
		// f44 still holds its incoming value here. f43 keeps this result until it is rebuilt from
		// f141 and f144, so both the f83 step and the f139 XOR below read f43 & ~f44 with the old
		// f44.
		this.state.f43 = this.state.f43 & ~this.state.f44;
		this.state.f45 = this.state.f43 ^ this.state.f45;
		this.state.f46 = this.state.f45 ^ this.state.f46;
		this.state.f46 = this.state.f47 & ~this.state.f46;
		this.state.f46 = this.state.f48 ^ this.state.f46;
		// f49 is written twice: here, and again after the f164 chain. Every f49 mask from here
		// down to the f81 step uses this first value, while the masks against f26, f18, f54 and
		// f137 near the end use the second.
		this.state.f49 = this.state.f46 ^ this.state.f49;
		this.state.f46 = this.state.f50 ^ this.state.f49;
		this.state.f51 = this.state.f49 & ~this.state.f51;
		this.state.f52 = this.state.f49 & this.state.f52;
		// Reads the incoming f53 before the next steps overwrite it. Likewise f56 is read into f53
		// before it becomes f58 ^ (f49 & f57), so swapping either pair changes the result.
		this.state.f52 = this.state.f53 ^ this.state.f52;
		this.state.f52 = this.state.f54 & ~this.state.f52;
		this.state.f53 = this.state.f49 & ~this.state.f55;
		this.state.f53 = this.state.f56 ^ this.state.f53;
		this.state.f53 = this.state.f54 & this.state.f53;
		this.state.f56 = this.state.f49 & this.state.f57;
		this.state.f56 = this.state.f58 ^ this.state.f56;
		// The two ANDs give f49 & f54 & f59 in each lane. That is XORed with f51, which holds f49
		// & ~f51 from above, and then ORed with the incoming f60.
		this.state.f59 = this.state.f49 & this.state.f59;
		this.state.f59 = this.state.f54 & this.state.f59;
		this.state.f59 = this.state.f51 ^ this.state.f59;
		this.state.f59 = this.state.f60 | this.state.f59;
		this.state.f61 = this.state.f49 & this.state.f61;
		this.state.f61 = this.state.f62 ^ this.state.f61;
		this.state.f63 = this.state.f49 & this.state.f63;
		this.state.f63 = this.state.f54 & ~this.state.f63;
		this.state.f64 = this.state.f49 & ~this.state.f64;
		this.state.f64 = this.state.f50 ^ this.state.f64;
		this.state.f64 = this.state.f54 & ~this.state.f64;
		this.state.f64 = this.state.f61 ^ this.state.f64;
		this.state.f64 = this.state.f60 | this.state.f64;
		this.state.f65 = this.state.f49 & ~this.state.f65;
		this.state.f65 = this.state.f66 ^ this.state.f65;
		this.state.f52 = this.state.f65 ^ this.state.f52;
		this.state.f64 = this.state.f52 ^ this.state.f64;
		// f67 is written only here. From now on it is one of the main selectors: first for the
		// masks right below, later for the f131, f132 and f154 terms.
		this.state.f67 = this.state.f64 ^ this.state.f67;
		// f2 still holds f5 & f6 from the first group, so this gives f67 & ~(f5 & f6). The value
		// waits until it is XORed with f1 after the f154 terms.
		this.state.f2 = this.state.f67 & ~this.state.f2;
		// Builds masks of f67 against f36 for the f131 terms below. f65 comes out equal to f64,
		// since (f36 | f67) & ~f36 is f67 & ~f36. Example: f67 = 1100 and f36 = 1010 give f64 =
		// f65 = 0100, f52 = 1110, f66 = 1000 and f61 = 0010.
		this.state.f64 = this.state.f67 & ~this.state.f36;
		this.state.f52 = this.state.f36 | this.state.f67;
		this.state.f65 = this.state.f52 & ~this.state.f36;
		this.state.f66 = this.state.f67 & this.state.f36;
		this.state.f61 = this.state.f36 & ~this.state.f67;
		this.state.f68 = this.state.f49 & this.state.f68;
		this.state.f68 = this.state.f69 ^ this.state.f68;
		this.state.f53 = this.state.f68 ^ this.state.f53;
		this.state.f53 = this.state.f60 | this.state.f53;
		this.state.f70 = this.state.f49 & ~this.state.f70;
		this.state.f70 = this.state.f71 ^ this.state.f70;
		this.state.f70 = this.state.f54 & this.state.f70;
		this.state.f70 = this.state.f56 ^ this.state.f70;
		this.state.f53 = this.state.f70 ^ this.state.f53;
		this.state.f72 = this.state.f53 ^ this.state.f72;
		// f25 holds the incoming f25 XORed with f5 & f7 by the first group. Masking it with the
		// fresh f72 here lets it later join f17 in the sum that ends in f124.
		this.state.f25 = this.state.f72 & ~this.state.f25;
		this.state.f73 = this.state.f49 & this.state.f73;
		this.state.f73 = this.state.f74 ^ this.state.f73;
		this.state.f73 = this.state.f54 & this.state.f73;
		this.state.f73 = this.state.f46 ^ this.state.f73;
		this.state.f75 = this.state.f49 & ~this.state.f75;
		this.state.f75 = this.state.f76 ^ this.state.f75;
		this.state.f77 = this.state.f49 & ~this.state.f77;
		this.state.f77 = this.state.f78 ^ this.state.f77;
		this.state.f77 = this.state.f54 & ~this.state.f77;
		this.state.f77 = this.state.f75 ^ this.state.f77;
		this.state.f77 = this.state.f77 & ~this.state.f60;
		this.state.f77 = this.state.f73 ^ this.state.f77;
		this.state.f79 = this.state.f77 ^ this.state.f79;
		// f77 is reused as a fresh temporary, f79 | f80, only after its previous value has been
		// folded into f79. It is read again in the f113-gated step further down.
		this.state.f77 = this.state.f79 | this.state.f80;
		this.state.f81 = this.state.f81 & ~this.state.f49;
		this.state.f81 = this.state.f62 ^ this.state.f81;
		this.state.f63 = this.state.f81 ^ this.state.f63;
		this.state.f59 = this.state.f63 ^ this.state.f59;
		this.state.f82 = this.state.f59 ^ this.state.f82;
		// Uses f43 & ~f44 from above. The three steps give f83 = f85 ^ (f84 & ~(f83 & ~f43)) with
		// the incoming f84 and f85, both of which are overwritten later.
		this.state.f83 = this.state.f83 & ~this.state.f43;
		this.state.f83 = this.state.f84 & ~this.state.f83;
		this.state.f83 = this.state.f85 ^ this.state.f83;
		this.state.f86 = this.state.f83 ^ this.state.f86;
		// This is the first of two updates of f87. All the f87 masks below, up to the later XOR
		// with f173, read this value, so that XOR must stay after them.
		this.state.f87 = this.state.f86 ^ this.state.f87;
		this.state.f86 = this.state.f87 & ~this.state.f88;
		this.state.f86 = this.state.f89 ^ this.state.f86;
		this.state.f83 = this.state.f86 & ~this.state.f90;
		this.state.f86 = this.state.f90 | this.state.f86;
		this.state.f85 = this.state.f91 ^ this.state.f87;
		this.state.f59 = this.state.f85 & ~this.state.f90;
		this.state.f92 = this.state.f85 ^ this.state.f92;
		this.state.f63 = this.state.f93 ^ this.state.f87;
		this.state.f63 = this.state.f63 & ~this.state.f90;
		this.state.f81 = this.state.f87 & this.state.f3;
		this.state.f81 = this.state.f89 ^ this.state.f81;
		this.state.f94 = this.state.f94 | this.state.f87;
		this.state.f94 = this.state.f95 ^ this.state.f94;
		this.state.f96 = this.state.f87 | this.state.f96;
		this.state.f96 = this.state.f97 ^ this.state.f96;
		this.state.f96 = this.state.f98 | this.state.f96;
		this.state.f97 = this.state.f99 ^ this.state.f87;
		this.state.f100 = this.state.f97 ^ this.state.f100;
		this.state.f97 = this.state.f87 & ~this.state.f3;
		this.state.f97 = this.state.f91 ^ this.state.f97;
		this.state.f101 = this.state.f101 | this.state.f87;
		this.state.f101 = this.state.f102 ^ this.state.f101;
		// The incoming f95 has already been read into f94 just above. From here f95 is f98 | f103
		// | f87, which is later combined with f87 & f108 and gated by f112.
		this.state.f95 = this.state.f103 | this.state.f87;
		this.state.f95 = this.state.f98 | this.state.f95;
		this.state.f62 = this.state.f87 & this.state.f89;
		this.state.f73 = this.state.f62 & ~this.state.f90;
		// The pair yields f104 & ~f87, because f104 ^ (f87 & f104) clears the lanes where f87 is
		// set. Example: f104 = 0110 and f87 = 0011 give 0100.
		this.state.f75 = this.state.f87 & this.state.f104;
		this.state.f75 = this.state.f104 ^ this.state.f75;
		this.state.f59 = this.state.f75 ^ this.state.f59;
		this.state.f75 = this.state.f87 & ~this.state.f105;
		this.state.f75 = this.state.f89 ^ this.state.f75;
		this.state.f83 = this.state.f75 ^ this.state.f83;
		this.state.f83 = this.state.f106 | this.state.f83;
		this.state.f107 = this.state.f87 & this.state.f107;
		this.state.f107 = this.state.f108 ^ this.state.f107;
		this.state.f75 = this.state.f109 & ~this.state.f87;
		this.state.f75 = this.state.f110 ^ this.state.f75;
		this.state.f75 = this.state.f75 & ~this.state.f98;
		this.state.f75 = this.state.f111 ^ this.state.f75;
		this.state.f75 = this.state.f112 & ~this.state.f75;
		this.state.f75 = this.state.f100 ^ this.state.f75;
		// f113 is written only here. It later gates the f77, f112, f20, f173, f75, f14 and f120
		// terms, so this group must come first.
		this.state.f113 = this.state.f75 ^ this.state.f113;
		this.state.f75 = this.state.f87 & this.state.f104;
		this.state.f75 = this.state.f75 & ~this.state.f90;
		this.state.f100 = this.state.f87 & ~this.state.f104;
		this.state.f100 = this.state.f89 ^ this.state.f100;
		this.state.f100 = this.state.f100 & ~this.state.f90;
		this.state.f100 = this.state.f97 ^ this.state.f100;
		this.state.f100 = this.state.f100 & ~this.state.f106;
		this.state.f100 = this.state.f81 ^ this.state.f100;
		this.state.f100 = this.state.f114 | this.state.f100;
		this.state.f81 = this.state.f87 & this.state.f108;
		this.state.f95 = this.state.f81 ^ this.state.f95;
		this.state.f95 = this.state.f112 & this.state.f95;
		// f81 is rebuilt only after its earlier value, f89 ^ (f87 & f3), has been read into f100.
		// The new value feeds f97 and f75 here and the f93 chain further down.
		this.state.f81 = this.state.f87 & ~this.state.f3;
		this.state.f81 = this.state.f115 ^ this.state.f81;
		this.state.f97 = this.state.f90 | this.state.f81;
		this.state.f75 = this.state.f81 ^ this.state.f75;
		this.state.f116 = this.state.f116 | this.state.f87;
		this.state.f116 = this.state.f117 ^ this.state.f116;
		this.state.f116 = this.state.f116 & ~this.state.f98;
		this.state.f116 = this.state.f94 ^ this.state.f116;
		this.state.f94 = this.state.f87 & this.state.f3;
		this.state.f94 = this.state.f115 ^ this.state.f94;
		this.state.f63 = this.state.f94 ^ this.state.f63;
		this.state.f63 = this.state.f106 | this.state.f63;
		this.state.f63 = this.state.f59 ^ this.state.f63;
		this.state.f63 = this.state.f63 | this.state.f114;
		this.state.f59 = this.state.f87 & this.state.f91;
		this.state.f59 = this.state.f115 ^ this.state.f59;
		this.state.f118 = this.state.f87 & this.state.f118;
		this.state.f118 = this.state.f119 ^ this.state.f118;
		this.state.f96 = this.state.f118 ^ this.state.f96;
		this.state.f118 = this.state.f87 & ~this.state.f115;
		this.state.f118 = this.state.f91 ^ this.state.f118;
		this.state.f120 = this.state.f118 ^ this.state.f120;
		this.state.f73 = this.state.f118 ^ this.state.f73;
		this.state.f73 = this.state.f73 & ~this.state.f106;
		this.state.f99 = this.state.f99 | this.state.f87;
		this.state.f99 = this.state.f119 ^ this.state.f99;
		this.state.f99 = this.state.f98 | this.state.f99;
		this.state.f99 = this.state.f101 ^ this.state.f99;
		this.state.f99 = this.state.f112 & this.state.f99;
		this.state.f99 = this.state.f96 ^ this.state.f99;
		this.state.f121 = this.state.f99 ^ this.state.f121;
		// f99 is reused after its incoming value fed f97 and its own chain was XORed into f121.
		// This new term drives f105 and then the f44 update.
		this.state.f99 = this.state.f87 & this.state.f104;
		this.state.f99 = this.state.f105 ^ this.state.f99;
		this.state.f105 = this.state.f90 & ~this.state.f99;
		this.state.f105 = this.state.f118 ^ this.state.f105;
		this.state.f105 = this.state.f105 & ~this.state.f106;
		this.state.f105 = this.state.f75 ^ this.state.f105;
		this.state.f105 = this.state.f114 | this.state.f105;
		this.state.f99 = this.state.f90 | this.state.f99;
		this.state.f99 = this.state.f62 ^ this.state.f99;
		this.state.f99 = this.state.f106 | this.state.f99;
		this.state.f99 = this.state.f120 ^ this.state.f99;
		this.state.f99 = this.state.f99 & ~this.state.f114;
		this.state.f120 = this.state.f87 & ~this.state.f88;
		this.state.f120 = this.state.f90 | this.state.f120;
		this.state.f120 = this.state.f59 ^ this.state.f120;
		this.state.f83 = this.state.f120 ^ this.state.f83;
		this.state.f100 = this.state.f83 ^ this.state.f100;
		// f122 is written only here, and f100 is reused at once as f122 ^ f80. That f100 is read
		// again much later, when the f122 masks are rebuilt against f181.
		this.state.f122 = this.state.f100 ^ this.state.f122;
		this.state.f100 = this.state.f122 ^ this.state.f80;
		this.state.f83 = this.state.f100 & ~this.state.f7;
		// f80 & ~f122 goes into both f120 and f62 because each copy then changes on its own. f120
		// is ANDed with f7 into f59 and later combined with f181 & ~f7; f62 is later XORed with
		// f181.
		this.state.f120 = this.state.f80 & ~this.state.f122;
		this.state.f59 = this.state.f120 & this.state.f7;
		this.state.f62 = this.state.f80 & ~this.state.f122;
		// These two steps give f122 & ~f80. Example: f80 = 1100 and f122 = 1010 give f80 & f122 =
		// 1000 and f75 = 0010.
		this.state.f75 = this.state.f80 & this.state.f122;
		this.state.f75 = this.state.f122 ^ this.state.f75;
		this.state.f83 = this.state.f75 ^ this.state.f83;
		this.state.f83 = this.state.f42 & ~this.state.f83;
		this.state.f109 = this.state.f87 & ~this.state.f109;
		this.state.f109 = this.state.f108 ^ this.state.f109;
		this.state.f109 = this.state.f98 | this.state.f109;
		this.state.f109 = this.state.f107 ^ this.state.f109;
		this.state.f109 = this.state.f112 & ~this.state.f109;
		this.state.f109 = this.state.f116 ^ this.state.f109;
		// f123 is written only here. The group that follows, down to the f60 update, pairs it with
		// the temporaries of the first group and gates the results by f72 and f42.
		this.state.f123 = this.state.f109 ^ this.state.f123;
		// f4 still holds f5 & (f7 ^ f9) from the first group. The AND with f123, the XOR with f11
		// and the gating with f72 start the sum that ends in f124.
		this.state.f4 = this.state.f4 & this.state.f123;
		this.state.f4 = this.state.f11 ^ this.state.f4;
		this.state.f4 = this.state.f72 & ~this.state.f4;
		this.state.f17 = this.state.f123 | this.state.f17;
		this.state.f17 = this.state.f11 ^ this.state.f17;
		this.state.f25 = this.state.f17 ^ this.state.f25;
		this.state.f15 = this.state.f15 & ~this.state.f123;
		this.state.f15 = this.state.f21 ^ this.state.f15;
		this.state.f15 = this.state.f72 & this.state.f15;
		this.state.f17 = this.state.f18 & this.state.f123;
		this.state.f17 = this.state.f13 ^ this.state.f17;
		this.state.f4 = this.state.f17 ^ this.state.f4;
		this.state.f4 = this.state.f42 & ~this.state.f4;
		this.state.f4 = this.state.f25 ^ this.state.f4;
		this.state.f124 = this.state.f4 ^ this.state.f124;
		// f21 holds the incoming f21 XORed with f7 | f5 from the first group. f4 can be reused
		// because its previous sum has already gone into f124.
		this.state.f4 = this.state.f123 & this.state.f21;
		this.state.f4 = this.state.f7 ^ this.state.f4;
		this.state.f27 = this.state.f123 & ~this.state.f27;
		this.state.f27 = this.state.f125 ^ this.state.f27;
		this.state.f27 = this.state.f72 & ~this.state.f27;
		this.state.f23 = this.state.f23 & this.state.f123;
		this.state.f23 = this.state.f20 ^ this.state.f23;
		this.state.f23 = this.state.f72 & ~this.state.f23;
		this.state.f23 = this.state.f4 ^ this.state.f23;
		this.state.f4 = this.state.f22 & this.state.f123;
		this.state.f4 = this.state.f24 ^ this.state.f4;
		this.state.f4 = this.state.f72 & this.state.f4;
		this.state.f24 = this.state.f123 | this.state.f7;
		this.state.f24 = this.state.f14 ^ this.state.f24;
		this.state.f20 = this.state.f123 & ~this.state.f14;
		this.state.f20 = this.state.f10 ^ this.state.f20;
		this.state.f20 = this.state.f72 & this.state.f20;
		this.state.f20 = this.state.f24 ^ this.state.f20;
		this.state.f26 = this.state.f26 & ~this.state.f123;
		this.state.f26 = this.state.f21 ^ this.state.f26;
		this.state.f18 = this.state.f123 & ~this.state.f18;
		this.state.f18 = this.state.f7 ^ this.state.f18;
		this.state.f27 = this.state.f18 ^ this.state.f27;
		this.state.f27 = this.state.f42 & ~this.state.f27;
		this.state.f27 = this.state.f20 ^ this.state.f27;
		// f112 is read here with the value the caller stored. It keeps that value through the f139
		// group and is overwritten only as f152 & ~f79, so this XOR must stay before that point.
		this.state.f27 = this.state.f27 ^ this.state.f112;
		this.state.f16 = this.state.f123 & ~this.state.f16;
		this.state.f16 = this.state.f14 ^ this.state.f16;
		this.state.f15 = this.state.f16 ^ this.state.f15;
		this.state.f8 = this.state.f8 & this.state.f123;
		this.state.f8 = this.state.f12 ^ this.state.f8;
		this.state.f4 = this.state.f8 ^ this.state.f4;
		this.state.f4 = this.state.f42 & ~this.state.f4;
		this.state.f4 = this.state.f23 ^ this.state.f4;
		this.state.f126 = this.state.f4 ^ this.state.f126;
		this.state.f22 = this.state.f22 & this.state.f123;
		this.state.f22 = this.state.f19 ^ this.state.f22;
		this.state.f22 = this.state.f72 & ~this.state.f22;
		this.state.f22 = this.state.f26 ^ this.state.f22;
		this.state.f22 = this.state.f42 & this.state.f22;
		this.state.f22 = this.state.f15 ^ this.state.f22;
		// f60 is written only here. The earlier ORs with f60 used the incoming value, while the
		// f164, f120, f161, f103 and f175 terms at the end read this one.
		this.state.f60 = this.state.f22 ^ this.state.f60;
		this.state.f102 = this.state.f87 & ~this.state.f102;
		this.state.f102 = this.state.f103 ^ this.state.f102;
		this.state.f102 = this.state.f102 & ~this.state.f98;
		this.state.f103 = this.state.f87 & ~this.state.f104;
		this.state.f103 = this.state.f115 ^ this.state.f103;
		this.state.f103 = this.state.f103 & this.state.f90;
		this.state.f103 = this.state.f85 ^ this.state.f103;
		this.state.f85 = this.state.f87 & ~this.state.f3;
		this.state.f85 = this.state.f93 ^ this.state.f85;
		this.state.f97 = this.state.f85 ^ this.state.f97;
		this.state.f73 = this.state.f97 ^ this.state.f73;
		this.state.f99 = this.state.f73 ^ this.state.f99;
		// f44 is written only here. The f43 and f139 steps used the old value, while the f158,
		// f151 and f162 terms and the f164 to f177 chains below use this one.
		this.state.f44 = this.state.f99 ^ this.state.f44;
		this.state.f93 = this.state.f87 & this.state.f93;
		this.state.f93 = this.state.f104 ^ this.state.f93;
		this.state.f93 = this.state.f90 | this.state.f93;
		this.state.f93 = this.state.f81 ^ this.state.f93;
		this.state.f93 = this.state.f93 & ~this.state.f106;
		this.state.f93 = this.state.f103 ^ this.state.f93;
		this.state.f105 = this.state.f93 ^ this.state.f105;
		this.state.f127 = this.state.f105 ^ this.state.f127;
		this.state.f105 = this.state.f127 | this.state.f128;
		this.state.f93 = this.state.f129 & ~this.state.f127;
		this.state.f88 = this.state.f87 & ~this.state.f88;
		this.state.f88 = this.state.f130 ^ this.state.f88;
		this.state.f86 = this.state.f88 ^ this.state.f86;
		this.state.f86 = this.state.f106 | this.state.f86;
		this.state.f86 = this.state.f92 ^ this.state.f86;
		this.state.f63 = this.state.f86 ^ this.state.f63;
		// f131 is written only here. The masks that follow combine it with f67, with the f67/f36
		// masks from above, and with f5 and f6. Several of them start from the same f131 & f67
		// because each is then combined with something different.
		this.state.f131 = this.state.f63 ^ this.state.f131;
		this.state.f63 = this.state.f131 & ~this.state.f67;
		this.state.f86 = this.state.f131 & this.state.f67;
		this.state.f86 = this.state.f36 ^ this.state.f86;
		this.state.f92 = this.state.f131 & this.state.f66;
		this.state.f88 = this.state.f131 & this.state.f67;
		this.state.f88 = this.state.f52 ^ this.state.f88;
		this.state.f130 = this.state.f5 & ~this.state.f131;
		this.state.f103 = this.state.f131 & ~this.state.f6;
		this.state.f81 = this.state.f131 & this.state.f61;
		this.state.f81 = this.state.f66 ^ this.state.f81;
		this.state.f99 = this.state.f131 & ~this.state.f67;
		this.state.f99 = this.state.f66 ^ this.state.f99;
		this.state.f73 = this.state.f131 & ~this.state.f36;
		this.state.f73 = this.state.f52 ^ this.state.f73;
		this.state.f97 = this.state.f65 ^ this.state.f131;
		// With f85 = f131 | f5, f115 becomes f131 & ~f5, and f19 = f5 & ~(f131 & f5) becomes f5 &
		// ~f131, the same value as f130 above. Example: f131 = 1100 and f5 = 1010 give f85 = 1110,
		// f115 = 0100, f26 = 1000 and f19 = 0010.
		this.state.f85 = this.state.f131 | this.state.f5;
		this.state.f115 = this.state.f85 & ~this.state.f5;
		this.state.f22 = this.state.f6 | this.state.f85;
		this.state.f15 = this.state.f85 & ~this.state.f6;
		this.state.f26 = this.state.f131 & this.state.f5;
		this.state.f19 = this.state.f5 & ~this.state.f26;
		this.state.f4 = this.state.f19 & ~this.state.f6;
		this.state.f23 = this.state.f6 | this.state.f19;
		this.state.f8 = this.state.f52 ^ this.state.f131;
		this.state.f12 = this.state.f131 & this.state.f67;
		this.state.f16 = this.state.f131 ^ this.state.f5;
		this.state.f14 = this.state.f131 & ~this.state.f66;
		this.state.f14 = this.state.f67 ^ this.state.f14;
		this.state.f65 = this.state.f131 & ~this.state.f65;
		this.state.f65 = this.state.f36 ^ this.state.f65;
		this.state.f20 = this.state.f131 & this.state.f61;
		this.state.f20 = this.state.f67 ^ this.state.f20;
		this.state.f18 = this.state.f131 & ~this.state.f5;
		this.state.f18 = this.state.f18 & ~this.state.f6;
		this.state.f21 = this.state.f131 & this.state.f64;
		this.state.f21 = this.state.f66 ^ this.state.f21;
		this.state.f24 = this.state.f131 & this.state.f67;
		this.state.f24 = this.state.f66 ^ this.state.f24;
		// f66 is reused only after its last read as f67 & f36, in the f24 term just above.
		this.state.f66 = this.state.f87 & ~this.state.f104;
		this.state.f66 = this.state.f111 ^ this.state.f66;
		this.state.f102 = this.state.f66 ^ this.state.f102;
		this.state.f95 = this.state.f102 ^ this.state.f95;
		// f132 is written only here, and the f95 chain is reused at once as f86 ^ (f132 & ~f67).
		// The terms below are gated by f132, f133 and f134 and end in the updates of f135, f136,
		// f137 and f138.
		this.state.f132 = this.state.f95 ^ this.state.f132;
		this.state.f95 = this.state.f132 & ~this.state.f67;
		this.state.f95 = this.state.f86 ^ this.state.f95;
		this.state.f20 = this.state.f20 & ~this.state.f132;
		this.state.f20 = this.state.f8 ^ this.state.f20;
		this.state.f8 = this.state.f92 & ~this.state.f132;
		this.state.f8 = this.state.f36 ^ this.state.f8;
		this.state.f8 = this.state.f8 & ~this.state.f133;
		this.state.f21 = this.state.f21 & ~this.state.f132;
		this.state.f21 = this.state.f12 ^ this.state.f21;
		this.state.f52 = this.state.f52 | this.state.f132;
		this.state.f52 = this.state.f88 ^ this.state.f52;
		this.state.f52 = this.state.f52 & ~this.state.f133;
		this.state.f88 = this.state.f24 & ~this.state.f132;
		this.state.f88 = this.state.f61 ^ this.state.f88;
		this.state.f88 = this.state.f88 & ~this.state.f133;
		this.state.f61 = this.state.f64 & ~this.state.f132;
		this.state.f61 = this.state.f24 ^ this.state.f61;
		this.state.f61 = this.state.f61 & ~this.state.f133;
		this.state.f61 = this.state.f21 ^ this.state.f61;
		this.state.f61 = this.state.f134 & ~this.state.f61;
		this.state.f21 = this.state.f132 & ~this.state.f67;
		this.state.f21 = this.state.f64 ^ this.state.f21;
		this.state.f64 = this.state.f81 & ~this.state.f132;
		this.state.f64 = this.state.f65 ^ this.state.f64;
		this.state.f88 = this.state.f64 ^ this.state.f88;
		this.state.f88 = this.state.f134 & ~this.state.f88;
		this.state.f64 = this.state.f82 & ~this.state.f132;
		this.state.f65 = this.state.f132 | this.state.f97;
		this.state.f65 = this.state.f65 & ~this.state.f133;
		this.state.f73 = this.state.f73 | this.state.f132;
		this.state.f73 = this.state.f99 ^ this.state.f73;
		this.state.f73 = this.state.f133 | this.state.f73;
		this.state.f73 = this.state.f95 ^ this.state.f73;
		this.state.f61 = this.state.f73 ^ this.state.f61;
		this.state.f135 = this.state.f61 ^ this.state.f135;
		this.state.f61 = this.state.f132 & this.state.f63;
		this.state.f61 = this.state.f61 & ~this.state.f133;
		this.state.f61 = this.state.f21 ^ this.state.f61;
		this.state.f61 = this.state.f134 & ~this.state.f61;
		this.state.f21 = this.state.f14 & ~this.state.f132;
		this.state.f21 = this.state.f86 ^ this.state.f21;
		this.state.f65 = this.state.f21 ^ this.state.f65;
		this.state.f88 = this.state.f65 ^ this.state.f88;
		this.state.f136 = this.state.f88 ^ this.state.f136;
		this.state.f92 = this.state.f132 & ~this.state.f92;
		this.state.f92 = this.state.f14 ^ this.state.f92;
		this.state.f8 = this.state.f92 ^ this.state.f8;
		this.state.f97 = this.state.f132 & ~this.state.f97;
		this.state.f97 = this.state.f86 ^ this.state.f97;
		this.state.f52 = this.state.f97 ^ this.state.f52;
		this.state.f52 = this.state.f134 & ~this.state.f52;
		this.state.f52 = this.state.f8 ^ this.state.f52;
		this.state.f137 = this.state.f52 ^ this.state.f137;
		this.state.f63 = this.state.f132 & this.state.f63;
		this.state.f63 = this.state.f81 ^ this.state.f63;
		this.state.f63 = this.state.f133 | this.state.f63;
		this.state.f63 = this.state.f20 ^ this.state.f63;
		this.state.f61 = this.state.f63 ^ this.state.f61;
		this.state.f138 = this.state.f61 ^ this.state.f138;
		// Builds six masks of f27 against the new f138 for the f167 terms later. f81 equals f61
		// and f8 equals f97, since f20 | f138 is f27 | f138 and f138 & ~(f138 & ~f27) is f138 &
		// f27. Example: f27 = 1100 and f138 = 1010 give f61 = f81 = 1110, f63 = 0110, f20 = 0100,
		// f52 = 0010 and f8 = f97 = 1000.
		this.state.f61 = this.state.f27 | this.state.f138;
		this.state.f63 = this.state.f27 ^ this.state.f138;
		this.state.f20 = this.state.f27 & ~this.state.f138;
		this.state.f81 = this.state.f20 | this.state.f138;
		this.state.f52 = this.state.f138 & ~this.state.f27;
		this.state.f8 = this.state.f138 & ~this.state.f52;
		this.state.f97 = this.state.f138 & this.state.f27;
		// f43 is still f43 & ~f44 with the old f44 here. The group that follows mixes several
		// incoming fields in the f139 to f153 range with f84, f98, f112, f144, f146 and f148, and
		// ends by updating f154.
		this.state.f139 = this.state.f43 ^ this.state.f139;
		this.state.f140 = this.state.f139 ^ this.state.f140;
		this.state.f140 = this.state.f84 & ~this.state.f140;
		this.state.f140 = this.state.f141 ^ this.state.f140;
		this.state.f142 = this.state.f140 ^ this.state.f142;
		this.state.f143 = this.state.f142 ^ this.state.f143;
		// f140 and f142 both end up as f143 & ~f98 & ~f144. f140 waits for the XOR with the
		// rebuilt f142 further down, while f142 is XORed with f141 a few steps later.
		this.state.f142 = this.state.f143 & ~this.state.f98;
		this.state.f140 = this.state.f142 & ~this.state.f144;
		this.state.f142 = this.state.f142 & ~this.state.f144;
		this.state.f141 = this.state.f98 | this.state.f143;
		// (f144 | f141) ^ f141 equals f144 & ~f141. Example: f144 = 0110 and f141 = 0011 give an
		// OR of 0111 and an XOR of 0100.
		this.state.f139 = this.state.f144 | this.state.f141;
		this.state.f139 = this.state.f141 ^ this.state.f139;
		this.state.f145 = this.state.f139 ^ this.state.f145;
		this.state.f145 = this.state.f146 | this.state.f145;
		// Since f141 = f98 | f143, f141 & ~f98 is f143 & ~f98. Once ORed with f144, it stays in
		// f139 until the f88 XOR.
		this.state.f139 = this.state.f141 & ~this.state.f98;
		this.state.f139 = this.state.f144 | this.state.f139;
		this.state.f142 = this.state.f141 ^ this.state.f142;
		this.state.f142 = this.state.f112 & ~this.state.f142;
		this.state.f142 = this.state.f98 ^ this.state.f142;
		this.state.f147 = this.state.f142 ^ this.state.f147;
		this.state.f147 = this.state.f148 | this.state.f147;
		this.state.f142 = this.state.f98 & ~this.state.f143;
		this.state.f149 = this.state.f142 ^ this.state.f149;
		this.state.f149 = this.state.f112 & this.state.f149;
		this.state.f145 = this.state.f149 ^ this.state.f145;
		this.state.f145 = this.state.f145 & ~this.state.f148;
		this.state.f149 = this.state.f142 & ~this.state.f144;
		this.state.f149 = this.state.f149 & ~this.state.f112;
		this.state.f149 = this.state.f146 | this.state.f149;
		this.state.f142 = this.state.f142 & ~this.state.f144;
		this.state.f142 = this.state.f141 ^ this.state.f142;
		this.state.f150 = this.state.f142 ^ this.state.f150;
		this.state.f150 = this.state.f146 | this.state.f150;
		// f43 is rebuilt only after its old value was read into f139 above. The new value, f141 ^
		// (f144 | (f143 ^ f98)), feeds f86 and the f139 step that follows the f154 update.
		this.state.f142 = this.state.f143 ^ this.state.f98;
		this.state.f43 = this.state.f144 | this.state.f142;
		this.state.f43 = this.state.f141 ^ this.state.f43;
		this.state.f86 = this.state.f112 & ~this.state.f43;
		this.state.f140 = this.state.f142 ^ this.state.f140;
		this.state.f140 = this.state.f112 | this.state.f140;
		this.state.f92 = this.state.f143 & this.state.f98;
		this.state.f151 = this.state.f92 ^ this.state.f151;
		this.state.f151 = this.state.f146 | this.state.f151;
		this.state.f14 = this.state.f92 & ~this.state.f144;
		this.state.f14 = this.state.f141 ^ this.state.f14;
		this.state.f14 = this.state.f146 | this.state.f14;
		// The pair gives f144 & ~f92, which becomes part of f152. The next f88 is a separate term,
		// f92 & f112.
		this.state.f88 = this.state.f144 | this.state.f92;
		this.state.f88 = this.state.f92 ^ this.state.f88;
		this.state.f152 = this.state.f88 ^ this.state.f152;
		this.state.f152 = this.state.f146 | this.state.f152;
		this.state.f88 = this.state.f92 & this.state.f112;
		this.state.f65 = this.state.f144 | this.state.f92;
		this.state.f65 = this.state.f142 ^ this.state.f65;
		this.state.f88 = this.state.f65 ^ this.state.f88;
		this.state.f149 = this.state.f88 ^ this.state.f149;
		// f98 & ~(f143 & f98) reduces to f98 & ~f143, the value f142 was given earlier. It seeds
		// f65, f21 and f139.
		this.state.f88 = this.state.f98 & ~this.state.f92;
		this.state.f65 = this.state.f144 | this.state.f88;
		this.state.f65 = this.state.f112 & ~this.state.f65;
		this.state.f21 = this.state.f144 | this.state.f88;
		this.state.f21 = this.state.f141 ^ this.state.f21;
		this.state.f65 = this.state.f21 ^ this.state.f65;
		this.state.f14 = this.state.f65 ^ this.state.f14;
		this.state.f14 = this.state.f14 & ~this.state.f148;
		this.state.f139 = this.state.f88 ^ this.state.f139;
		this.state.f153 = this.state.f139 ^ this.state.f153;
		this.state.f151 = this.state.f153 ^ this.state.f151;
		this.state.f147 = this.state.f151 ^ this.state.f147;
		// f154 is written only here. f115 still holds f131 & ~f5, so f147 = f115 ^ f154. The two
		// steps after that give f153 = f67 & ~(f147 & ~f6), because (x & f6) ^ x is x & ~f6.
		this.state.f154 = this.state.f147 ^ this.state.f154;
		this.state.f147 = this.state.f115 ^ this.state.f154;
		this.state.f151 = this.state.f6 | this.state.f147;
		this.state.f153 = this.state.f147 & this.state.f6;
		this.state.f153 = this.state.f147 ^ this.state.f153;
		this.state.f153 = this.state.f67 & ~this.state.f153;
		// f85 = f131 | f5 and f26 = f131 & f5 here. Together with f130, f16, f6 and f9 they shape
		// the terms that end in the f39, f57 and f90 updates.
		this.state.f147 = this.state.f154 & ~this.state.f26;
		this.state.f147 = this.state.f85 ^ this.state.f147;
		this.state.f103 = this.state.f147 ^ this.state.f103;
		this.state.f103 = this.state.f67 & ~this.state.f103;
		this.state.f88 = this.state.f154 & this.state.f16;
		this.state.f88 = this.state.f85 ^ this.state.f88;
		this.state.f88 = this.state.f6 | this.state.f88;
		this.state.f65 = this.state.f154 & ~this.state.f85;
		this.state.f65 = this.state.f130 ^ this.state.f65;
		this.state.f151 = this.state.f65 ^ this.state.f151;
		this.state.f151 = this.state.f67 & ~this.state.f151;
		this.state.f65 = this.state.f154 & this.state.f131;
		this.state.f88 = this.state.f65 ^ this.state.f88;
		this.state.f151 = this.state.f88 ^ this.state.f151;
		this.state.f151 = this.state.f9 & this.state.f151;
		this.state.f88 = this.state.f154 & ~this.state.f26;
		this.state.f88 = this.state.f130 ^ this.state.f88;
		this.state.f18 = this.state.f88 ^ this.state.f18;
		this.state.f103 = this.state.f18 ^ this.state.f103;
		this.state.f103 = this.state.f9 & this.state.f103;
		this.state.f18 = this.state.f154 & this.state.f131;
		this.state.f18 = this.state.f5 ^ this.state.f18;
		this.state.f4 = this.state.f18 ^ this.state.f4;
		this.state.f4 = this.state.f67 & this.state.f4;
		this.state.f18 = this.state.f154 & ~this.state.f85;
		this.state.f18 = this.state.f115 ^ this.state.f18;
		this.state.f4 = this.state.f18 ^ this.state.f4;
		this.state.f4 = this.state.f9 & ~this.state.f4;
		this.state.f16 = this.state.f154 & ~this.state.f16;
		this.state.f16 = this.state.f26 ^ this.state.f16;
		this.state.f15 = this.state.f16 ^ this.state.f15;
		this.state.f16 = this.state.f154 & this.state.f85;
		this.state.f16 = this.state.f19 ^ this.state.f16;
		this.state.f23 = this.state.f16 ^ this.state.f23;
		this.state.f23 = this.state.f67 & this.state.f23;
		// f1 has held f6 | f5 since the first group, and f2 holds f67 & ~(f5 & f6); both are XORed
		// in here. f144 is still its incoming value at this point.
		this.state.f1 = this.state.f16 ^ this.state.f1;
		this.state.f2 = this.state.f1 ^ this.state.f2;
		this.state.f4 = this.state.f2 ^ this.state.f4;
		this.state.f4 = this.state.f4 ^ this.state.f144;
		// Gives f131 & ~f154. The f15 pair after it gives f85 | f154, because x ^ (y & ~x) is x |
		// y.
		this.state.f2 = this.state.f154 & this.state.f131;
		this.state.f2 = this.state.f131 ^ this.state.f2;
		this.state.f2 = this.state.f2 & this.state.f6;
		this.state.f2 = this.state.f67 & ~this.state.f2;
		this.state.f2 = this.state.f15 ^ this.state.f2;
		this.state.f15 = this.state.f154 & ~this.state.f85;
		this.state.f15 = this.state.f85 ^ this.state.f15;
		this.state.f22 = this.state.f15 ^ this.state.f22;
		this.state.f22 = this.state.f67 & this.state.f22;
		this.state.f22 = this.state.f9 & ~this.state.f22;
		this.state.f22 = this.state.f2 ^ this.state.f22;
		// f39 is written only here. The mask f39 & ~f136 goes into three fields because each is
		// combined differently later: f22 with f169, f15 with f172 and f2 with f29. f85 ends as
		// f136 & ~f39 and f1 as f136 | f39.
		this.state.f39 = this.state.f22 ^ this.state.f39;
		this.state.f22 = this.state.f39 & ~this.state.f136;
		this.state.f2 = this.state.f39 & ~this.state.f136;
		this.state.f15 = this.state.f39 & ~this.state.f136;
		this.state.f85 = this.state.f136 | this.state.f39;
		this.state.f85 = this.state.f39 ^ this.state.f85;
		this.state.f1 = this.state.f136 | this.state.f39;
		this.state.f16 = this.state.f154 & ~this.state.f131;
		this.state.f16 = this.state.f115 ^ this.state.f16;
		this.state.f115 = this.state.f16 ^ this.state.f6;
		this.state.f23 = this.state.f115 ^ this.state.f23;
		this.state.f103 = this.state.f23 ^ this.state.f103;
		// f57 is written only here. The masks below follow the f27/f138 pattern: f26 reduces to
		// f137 & f57 and f88 to f137 | f57. Example: f57 = 1100 and f137 = 1010 give f103 = f88 =
		// 1110, f23 = f26 = 1000, f115 = 0110, f19 = 0010 and f18 = 0100.
		this.state.f57 = this.state.f103 ^ this.state.f57;
		this.state.f103 = this.state.f137 | this.state.f57;
		this.state.f23 = this.state.f57 & this.state.f137;
		this.state.f115 = this.state.f57 ^ this.state.f137;
		this.state.f19 = this.state.f137 & ~this.state.f57;
		this.state.f26 = this.state.f137 & ~this.state.f19;
		this.state.f18 = this.state.f57 & ~this.state.f137;
		this.state.f88 = this.state.f137 | this.state.f18;
		this.state.f16 = this.state.f6 | this.state.f16;
		this.state.f16 = this.state.f147 ^ this.state.f16;
		this.state.f153 = this.state.f16 ^ this.state.f153;
		this.state.f151 = this.state.f153 ^ this.state.f151;
		this.state.f90 = this.state.f151 ^ this.state.f90;
		this.state.f139 = this.state.f112 | this.state.f139;
		this.state.f139 = this.state.f43 ^ this.state.f139;
		this.state.f139 = this.state.f139 & ~this.state.f146;
		this.state.f92 = this.state.f112 | this.state.f92;
		this.state.f152 = this.state.f92 ^ this.state.f152;
		this.state.f152 = this.state.f148 | this.state.f152;
		this.state.f152 = this.state.f149 ^ this.state.f152;
		// f84 is written only here, and earlier steps read the incoming f84. From here a long
		// group masks f84 against f80, f155, f79 and f156 and feeds the updates of f49, f167,
		// f168, f146 and f87.
		this.state.f84 = this.state.f152 ^ this.state.f84;
		this.state.f152 = this.state.f84 & ~this.state.f80;
		this.state.f149 = this.state.f152 & ~this.state.f155;
		this.state.f149 = this.state.f84 ^ this.state.f149;
		this.state.f92 = this.state.f79 | this.state.f149;
		this.state.f92 = this.state.f84 ^ this.state.f92;
		this.state.f92 = this.state.f156 | this.state.f92;
		// f112 and f43 both receive f152 & ~f79. This works only because the old f112 was last
		// read just above and the old f43 in the f139 step.
		this.state.f112 = this.state.f152 & ~this.state.f79;
		this.state.f43 = this.state.f152 & ~this.state.f79;
		this.state.f157 = this.state.f84 & ~this.state.f157;
		this.state.f157 = this.state.f158 ^ this.state.f157;
		// f44 here is its updated value, and f157 was rebuilt just before. f158 is then XORed with
		// the f160 term and ends in the f164 chain.
		this.state.f158 = this.state.f44 & this.state.f157;
		this.state.f151 = this.state.f84 | this.state.f159;
		this.state.f151 = this.state.f151 & ~this.state.f44;
		this.state.f151 = this.state.f157 ^ this.state.f151;
		this.state.f157 = this.state.f80 & ~this.state.f84;
		this.state.f153 = this.state.f157 & ~this.state.f155;
		this.state.f16 = this.state.f153 & ~this.state.f79;
		this.state.f153 = this.state.f79 | this.state.f153;
		this.state.f160 = this.state.f84 | this.state.f160;
		this.state.f160 = this.state.f161 ^ this.state.f160;
		this.state.f158 = this.state.f160 ^ this.state.f158;
		this.state.f160 = this.state.f80 | this.state.f84;
		this.state.f147 = this.state.f155 | this.state.f160;
		// (f79 | f160) ^ f160 reduces to f79 & ~f160.
		this.state.f130 = this.state.f79 | this.state.f160;
		this.state.f130 = this.state.f160 ^ this.state.f130;
		// f160 & ~f155 is computed again into f65, f21 and f95. This f65 is consumed at once by
		// the f43 step, and each copy then changes separately.
		this.state.f65 = this.state.f160 & ~this.state.f155;
		this.state.f65 = this.state.f80 ^ this.state.f65;
		this.state.f43 = this.state.f65 ^ this.state.f43;
		this.state.f43 = this.state.f156 | this.state.f43;
		this.state.f65 = this.state.f160 & ~this.state.f155;
		this.state.f21 = this.state.f160 & ~this.state.f155;
		this.state.f141 = this.state.f160 & ~this.state.f84;
		this.state.f73 = this.state.f155 | this.state.f141;
		this.state.f73 = this.state.f152 ^ this.state.f73;
		this.state.f95 = this.state.f160 & ~this.state.f155;
		this.state.f95 = this.state.f79 | this.state.f95;
		this.state.f162 = this.state.f84 & this.state.f162;
		this.state.f162 = this.state.f44 & ~this.state.f162;
		this.state.f99 = this.state.f80 & this.state.f84;
		this.state.f24 = this.state.f99 & ~this.state.f155;
		this.state.f24 = this.state.f84 ^ this.state.f24;
		this.state.f12 = this.state.f79 | this.state.f24;
		this.state.f24 = this.state.f24 & this.state.f79;
		this.state.f24 = this.state.f84 ^ this.state.f24;
		this.state.f24 = this.state.f156 | this.state.f24;
		// f84 & ~(f80 & f84) reduces to f84 & ~f80.
		this.state.f102 = this.state.f84 & ~this.state.f99;
		this.state.f66 = this.state.f155 | this.state.f102;
		this.state.f66 = this.state.f160 ^ this.state.f66;
		this.state.f153 = this.state.f66 ^ this.state.f153;
		this.state.f92 = this.state.f153 ^ this.state.f92;
		this.state.f21 = this.state.f102 ^ this.state.f21;
		this.state.f77 = this.state.f21 ^ this.state.f77;
		this.state.f77 = this.state.f77 & ~this.state.f156;
		this.state.f77 = this.state.f130 ^ this.state.f77;
		this.state.f77 = this.state.f113 & ~this.state.f77;
		this.state.f16 = this.state.f99 ^ this.state.f16;
		this.state.f130 = this.state.f99 & ~this.state.f155;
		this.state.f130 = this.state.f157 ^ this.state.f130;
		this.state.f157 = this.state.f155 | this.state.f84;
		this.state.f157 = this.state.f160 ^ this.state.f157;
		this.state.f157 = this.state.f79 & ~this.state.f157;
		this.state.f157 = this.state.f84 ^ this.state.f157;
		this.state.f157 = this.state.f157 & ~this.state.f156;
		this.state.f163 = this.state.f163 & ~this.state.f84;
		this.state.f164 = this.state.f84 & this.state.f164;
		this.state.f164 = this.state.f165 ^ this.state.f164;
		this.state.f164 = this.state.f44 & this.state.f164;
		this.state.f164 = this.state.f166 ^ this.state.f164;
		this.state.f164 = this.state.f79 | this.state.f164;
		this.state.f164 = this.state.f158 ^ this.state.f164;
		// This is the second update of f49. The f164 and f158 steps right after it read the new
		// value, as does the last group built on f54.
		this.state.f49 = this.state.f164 ^ this.state.f49;
		this.state.f164 = this.state.f49 & ~this.state.f26;
		this.state.f164 = this.state.f57 ^ this.state.f164;
		this.state.f164 = this.state.f60 | this.state.f164;
		this.state.f158 = this.state.f49 & ~this.state.f18;
		this.state.f166 = this.state.f80 ^ this.state.f84;
		this.state.f165 = this.state.f166 & ~this.state.f155;
		this.state.f165 = this.state.f99 ^ this.state.f165;
		this.state.f12 = this.state.f165 ^ this.state.f12;
		this.state.f24 = this.state.f12 ^ this.state.f24;
		this.state.f147 = this.state.f166 ^ this.state.f147;
		this.state.f95 = this.state.f147 ^ this.state.f95;
		this.state.f43 = this.state.f95 ^ this.state.f43;
		this.state.f77 = this.state.f43 ^ this.state.f77;
		this.state.f167 = this.state.f77 ^ this.state.f167;
		// f167 is written only here and is masked against the six f27/f138 masks built earlier.
		// f77 = f27 ^ (f167 & f27) = f27 & ~f167 and f12 = f27 | f167. Example: f27 = 1100 and
		// f167 = 0110 give f77 = 1000 and f12 = 1110.
		this.state.f77 = this.state.f167 & this.state.f27;
		this.state.f77 = this.state.f27 ^ this.state.f77;
		this.state.f43 = this.state.f61 ^ this.state.f167;
		this.state.f95 = this.state.f167 & this.state.f27;
		this.state.f95 = this.state.f138 ^ this.state.f95;
		this.state.f147 = this.state.f167 & this.state.f52;
		this.state.f12 = this.state.f167 & ~this.state.f27;
		this.state.f12 = this.state.f27 ^ this.state.f12;
		this.state.f165 = this.state.f167 & this.state.f138;
		this.state.f165 = this.state.f52 ^ this.state.f165;
		this.state.f99 = this.state.f167 & this.state.f20;
		this.state.f99 = this.state.f81 ^ this.state.f99;
		this.state.f81 = this.state.f167 & this.state.f81;
		this.state.f81 = this.state.f97 ^ this.state.f81;
		this.state.f160 = this.state.f167 & ~this.state.f63;
		this.state.f160 = this.state.f52 ^ this.state.f160;
		this.state.f21 = this.state.f167 & ~this.state.f27;
		this.state.f21 = this.state.f138 ^ this.state.f21;
		this.state.f102 = this.state.f167 & ~this.state.f27;
		this.state.f102 = this.state.f20 ^ this.state.f102;
		this.state.f153 = this.state.f167 & this.state.f63;
		this.state.f153 = this.state.f63 ^ this.state.f153;
		// f97 still holds f138 & f27 here and is read before the next step overwrites it. Swapping
		// the two would feed the new f97 into f66.
		this.state.f66 = this.state.f167 & ~this.state.f61;
		this.state.f66 = this.state.f97 ^ this.state.f66;
		this.state.f97 = this.state.f167 & this.state.f27;
		this.state.f97 = this.state.f20 ^ this.state.f97;
		this.state.f20 = this.state.f166 & ~this.state.f155;
		this.state.f20 = this.state.f152 ^ this.state.f20;
		this.state.f112 = this.state.f20 ^ this.state.f112;
		this.state.f112 = this.state.f112 & ~this.state.f156;
		this.state.f112 = this.state.f113 & ~this.state.f112;
		this.state.f20 = this.state.f79 | this.state.f166;
		this.state.f20 = this.state.f149 ^ this.state.f20;
		this.state.f20 = this.state.f20 & ~this.state.f156;
		this.state.f20 = this.state.f16 ^ this.state.f20;
		this.state.f20 = this.state.f113 & this.state.f20;
		this.state.f20 = this.state.f92 ^ this.state.f20;
		this.state.f168 = this.state.f20 ^ this.state.f168;
		this.state.f65 = this.state.f166 ^ this.state.f65;
		this.state.f65 = this.state.f79 | this.state.f65;
		this.state.f65 = this.state.f73 ^ this.state.f65;
		this.state.f157 = this.state.f65 ^ this.state.f157;
		this.state.f112 = this.state.f157 ^ this.state.f112;
		// f146 is written only here; all of its earlier reads used the incoming value.
		this.state.f146 = this.state.f112 ^ this.state.f146;
		this.state.f169 = this.state.f169 & ~this.state.f84;
		this.state.f170 = this.state.f84 & this.state.f170;
		this.state.f170 = this.state.f44 & this.state.f170;
		this.state.f171 = this.state.f84 & ~this.state.f171;
		this.state.f171 = this.state.f172 ^ this.state.f171;
		this.state.f171 = this.state.f44 & this.state.f171;
		this.state.f171 = this.state.f163 ^ this.state.f171;
		this.state.f171 = this.state.f79 | this.state.f171;
		this.state.f173 = this.state.f84 & this.state.f173;
		this.state.f173 = this.state.f174 ^ this.state.f173;
		this.state.f173 = this.state.f44 & this.state.f173;
		this.state.f173 = this.state.f169 ^ this.state.f173;
		this.state.f173 = this.state.f79 | this.state.f173;
		this.state.f173 = this.state.f151 ^ this.state.f173;
		// This is the second update of f87. Every f87 mask above, from the f86 step on, used the
		// value from the first update.
		this.state.f87 = this.state.f173 ^ this.state.f87;
		this.state.f173 = this.state.f79 | this.state.f84;
		this.state.f173 = this.state.f130 ^ this.state.f173;
		this.state.f173 = this.state.f156 | this.state.f173;
		this.state.f175 = this.state.f84 & ~this.state.f175;
		this.state.f175 = this.state.f176 ^ this.state.f175;
		this.state.f176 = this.state.f155 | this.state.f84;
		this.state.f176 = this.state.f79 | this.state.f176;
		this.state.f176 = this.state.f141 ^ this.state.f176;
		this.state.f173 = this.state.f176 ^ this.state.f173;
		this.state.f173 = this.state.f113 & ~this.state.f173;
		this.state.f173 = this.state.f24 ^ this.state.f173;
		// f106 is written only here, and the masks that follow split lanes by f106, f39 and f136.
		// f174 reduces to f39 & f106, f112 to f39 | f106, and f173, after its XOR, to (f136 | f39)
		// & ~f106.
		this.state.f106 = this.state.f173 ^ this.state.f106;
		this.state.f173 = this.state.f39 | this.state.f106;
		this.state.f24 = this.state.f136 | this.state.f173;
		this.state.f173 = this.state.f136 | this.state.f173;
		this.state.f173 = this.state.f106 ^ this.state.f173;
		this.state.f176 = this.state.f106 ^ this.state.f39;
		this.state.f141 = this.state.f136 | this.state.f176;
		this.state.f130 = this.state.f176 & ~this.state.f136;
		this.state.f151 = this.state.f176 ^ this.state.f136;
		this.state.f169 = this.state.f39 & ~this.state.f106;
		this.state.f174 = this.state.f39 & ~this.state.f169;
		this.state.f174 = this.state.f136 | this.state.f174;
		this.state.f174 = this.state.f169 ^ this.state.f174;
		this.state.f22 = this.state.f169 ^ this.state.f22;
		this.state.f130 = this.state.f169 ^ this.state.f130;
		this.state.f163 = this.state.f106 & this.state.f39;
		this.state.f163 = this.state.f163 ^ this.state.f136;
		this.state.f172 = this.state.f106 & ~this.state.f39;
		this.state.f112 = this.state.f39 | this.state.f172;
		this.state.f141 = this.state.f112 ^ this.state.f141;
		this.state.f112 = this.state.f112 & ~this.state.f136;
		this.state.f112 = this.state.f106 ^ this.state.f112;
		this.state.f157 = this.state.f136 | this.state.f172;
		this.state.f157 = this.state.f176 ^ this.state.f157;
		this.state.f176 = this.state.f172 & ~this.state.f136;
		this.state.f15 = this.state.f172 ^ this.state.f15;
		this.state.f177 = this.state.f84 & ~this.state.f177;
		this.state.f177 = this.state.f129 ^ this.state.f177;
		this.state.f177 = this.state.f44 & ~this.state.f177;
		this.state.f177 = this.state.f175 ^ this.state.f177;
		this.state.f171 = this.state.f177 ^ this.state.f171;
		// f29 is written only here. The group that follows gates its results by f29 and by f124,
		// which has held its update since the f123 terms.
		this.state.f29 = this.state.f171 ^ this.state.f29;
		this.state.f173 = this.state.f173 & ~this.state.f29;
		this.state.f173 = this.state.f151 ^ this.state.f173;
		this.state.f171 = this.state.f85 & this.state.f29;
		this.state.f171 = this.state.f1 ^ this.state.f171;
		this.state.f171 = this.state.f124 & ~this.state.f171;
		this.state.f112 = this.state.f29 | this.state.f112;
		this.state.f2 = this.state.f29 & ~this.state.f2;
		this.state.f2 = this.state.f141 ^ this.state.f2;
		this.state.f85 = this.state.f85 & this.state.f29;
		this.state.f85 = this.state.f24 ^ this.state.f85;
		this.state.f171 = this.state.f85 ^ this.state.f171;
		// f169 ^ (f169 & ~f29) reduces to f169 & f29.
		this.state.f85 = this.state.f169 & ~this.state.f29;
		this.state.f85 = this.state.f169 ^ this.state.f85;
		this.state.f85 = this.state.f124 & ~this.state.f85;
		this.state.f85 = this.state.f2 ^ this.state.f85;
		this.state.f157 = this.state.f29 & ~this.state.f157;
		this.state.f157 = this.state.f151 ^ this.state.f157;
		this.state.f1 = this.state.f29 & ~this.state.f1;
		this.state.f1 = this.state.f130 ^ this.state.f1;
		this.state.f1 = this.state.f124 & ~this.state.f1;
		this.state.f1 = this.state.f112 ^ this.state.f1;
		this.state.f169 = this.state.f29 & ~this.state.f169;
		this.state.f169 = this.state.f106 ^ this.state.f169;
		this.state.f169 = this.state.f124 & ~this.state.f169;
		this.state.f169 = this.state.f173 ^ this.state.f169;
		this.state.f174 = this.state.f174 ^ this.state.f29;
		this.state.f173 = this.state.f29 & ~this.state.f163;
		this.state.f173 = this.state.f106 ^ this.state.f173;
		this.state.f173 = this.state.f173 & this.state.f124;
		this.state.f173 = this.state.f174 ^ this.state.f173;
		this.state.f163 = this.state.f29 | this.state.f163;
		this.state.f163 = this.state.f151 ^ this.state.f163;
		this.state.f163 = this.state.f124 & ~this.state.f163;
		this.state.f151 = this.state.f39 | this.state.f29;
		this.state.f15 = this.state.f15 & this.state.f29;
		this.state.f15 = this.state.f22 ^ this.state.f15;
		this.state.f15 = this.state.f124 & ~this.state.f15;
		this.state.f15 = this.state.f157 ^ this.state.f15;
		this.state.f157 = this.state.f29 & ~this.state.f39;
		this.state.f176 = this.state.f176 & this.state.f29;
		this.state.f176 = this.state.f39 ^ this.state.f176;
		this.state.f163 = this.state.f176 ^ this.state.f163;
		this.state.f176 = this.state.f29 & ~this.state.f39;
		this.state.f178 = this.state.f84 & this.state.f178;
		this.state.f178 = this.state.f179 ^ this.state.f178;
		this.state.f170 = this.state.f178 ^ this.state.f170;
		this.state.f170 = this.state.f170 & ~this.state.f79;
		this.state.f161 = this.state.f84 & ~this.state.f161;
		this.state.f161 = this.state.f180 ^ this.state.f161;
		this.state.f162 = this.state.f161 ^ this.state.f162;
		this.state.f170 = this.state.f162 ^ this.state.f170;
		this.state.f170 = this.state.f170 ^ this.state.f143;
		// f144 is written only here, and every earlier f144 mask read the incoming value. f142
		// holds f143 ^ f98, so f144 becomes (f143 ^ f98) ^ (f143 & ~f144).
		this.state.f144 = this.state.f143 & ~this.state.f144;
		this.state.f144 = this.state.f142 ^ this.state.f144;
		this.state.f140 = this.state.f144 ^ this.state.f140;
		this.state.f139 = this.state.f140 ^ this.state.f139;
		this.state.f14 = this.state.f139 ^ this.state.f14;
		// f181 is written only here. The group below masks f181 and f122 against f80 and f7, gates
		// by f42 and f113, and ends in the updates of f104, f33, f182 and f54.
		this.state.f181 = this.state.f14 ^ this.state.f181;
		this.state.f14 = this.state.f122 & ~this.state.f181;
		this.state.f139 = this.state.f80 & this.state.f14;
		this.state.f140 = this.state.f181 & this.state.f122;
		this.state.f142 = this.state.f80 & this.state.f140;
		this.state.f142 = this.state.f14 ^ this.state.f142;
		this.state.f142 = this.state.f7 | this.state.f142;
		this.state.f14 = this.state.f122 | this.state.f181;
		this.state.f14 = this.state.f80 & ~this.state.f14;
		this.state.f14 = this.state.f14 & this.state.f7;
		this.state.f14 = this.state.f100 ^ this.state.f14;
		this.state.f100 = this.state.f181 & ~this.state.f122;
		// Gives f7 & f100 & ~f80, because f100 ^ (f80 & f100) clears the lanes where f80 is set.
		this.state.f143 = this.state.f80 & this.state.f100;
		this.state.f143 = this.state.f100 ^ this.state.f143;
		this.state.f143 = this.state.f143 & this.state.f7;
		this.state.f139 = this.state.f100 ^ this.state.f139;
		this.state.f162 = this.state.f7 | this.state.f139;
		this.state.f139 = this.state.f139 & this.state.f7;
		// f122 | (f181 & ~f122) is f122 | f181.
		this.state.f100 = this.state.f122 | this.state.f100;
		this.state.f161 = this.state.f80 & this.state.f100;
		this.state.f161 = this.state.f140 ^ this.state.f161;
		this.state.f139 = this.state.f161 ^ this.state.f139;
		this.state.f100 = this.state.f100 ^ this.state.f80;
		this.state.f100 = this.state.f7 & this.state.f100;
		this.state.f100 = this.state.f75 ^ this.state.f100;
		this.state.f100 = this.state.f42 & ~this.state.f100;
		this.state.f75 = this.state.f181 & ~this.state.f7;
		this.state.f75 = this.state.f120 ^ this.state.f75;
		this.state.f75 = this.state.f42 & ~this.state.f75;
		this.state.f75 = this.state.f139 ^ this.state.f75;
		this.state.f75 = this.state.f75 & ~this.state.f113;
		this.state.f139 = this.state.f181 ^ this.state.f122;
		this.state.f59 = this.state.f139 ^ this.state.f59;
		this.state.f59 = this.state.f42 & this.state.f59;
		this.state.f59 = this.state.f14 ^ this.state.f59;
		this.state.f14 = this.state.f80 & ~this.state.f139;
		this.state.f14 = this.state.f122 ^ this.state.f14;
		this.state.f120 = this.state.f7 | this.state.f14;
		this.state.f14 = this.state.f7 | this.state.f14;
		this.state.f161 = this.state.f80 & ~this.state.f139;
		this.state.f161 = this.state.f181 ^ this.state.f161;
		this.state.f14 = this.state.f161 ^ this.state.f14;
		this.state.f14 = this.state.f42 & ~this.state.f14;
		this.state.f14 = this.state.f162 ^ this.state.f14;
		this.state.f14 = this.state.f14 & ~this.state.f113;
		this.state.f162 = this.state.f80 & ~this.state.f139;
		this.state.f162 = this.state.f7 | this.state.f162;
		this.state.f140 = this.state.f80 & ~this.state.f181;
		this.state.f140 = this.state.f139 ^ this.state.f140;
		this.state.f140 = this.state.f140 ^ this.state.f7;
		this.state.f62 = this.state.f181 ^ this.state.f62;
		this.state.f142 = this.state.f62 ^ this.state.f142;
		this.state.f83 = this.state.f142 ^ this.state.f83;
		this.state.f14 = this.state.f83 ^ this.state.f14;
		this.state.f104 = this.state.f14 ^ this.state.f104;
		// f95 still holds f138 ^ (f167 & f27) and is masked here with the new f104.
		this.state.f95 = this.state.f95 & ~this.state.f104;
		this.state.f14 = this.state.f42 & this.state.f62;
		this.state.f14 = this.state.f140 ^ this.state.f14;
		this.state.f75 = this.state.f14 ^ this.state.f75;
		this.state.f33 = this.state.f75 ^ this.state.f33;
		// f33 is written only here, and the masks below split lanes by f33, f29 and f39. f180
		// reduces to f29 | f33, f130 to f29 & f33 and f141 to f33 & f39.
		this.state.f75 = this.state.f33 ^ this.state.f29;
		this.state.f14 = this.state.f39 | this.state.f33;
		this.state.f14 = this.state.f75 ^ this.state.f14;
		this.state.f140 = this.state.f33 & ~this.state.f29;
		this.state.f83 = this.state.f140 & ~this.state.f39;
		this.state.f142 = this.state.f140 & ~this.state.f39;
		this.state.f180 = this.state.f29 | this.state.f140;
		this.state.f178 = this.state.f180 & ~this.state.f39;
		this.state.f179 = this.state.f180 & ~this.state.f39;
		this.state.f179 = this.state.f29 ^ this.state.f179;
		this.state.f176 = this.state.f140 ^ this.state.f176;
		this.state.f22 = this.state.f140 & ~this.state.f39;
		this.state.f22 = this.state.f29 ^ this.state.f22;
		this.state.f174 = this.state.f33 | this.state.f29;
		this.state.f151 = this.state.f174 ^ this.state.f151;
		this.state.f174 = this.state.f33 & ~this.state.f39;
		this.state.f112 = this.state.f29 & ~this.state.f33;
		this.state.f142 = this.state.f112 ^ this.state.f142;
		this.state.f130 = this.state.f29 & ~this.state.f112;
		this.state.f178 = this.state.f130 ^ this.state.f178;
		this.state.f2 = this.state.f39 | this.state.f130;
		this.state.f2 = this.state.f112 ^ this.state.f2;
		this.state.f24 = this.state.f112 & ~this.state.f39;
		this.state.f24 = this.state.f180 ^ this.state.f24;
		this.state.f180 = this.state.f112 ^ this.state.f39;
		this.state.f141 = this.state.f33 & ~this.state.f39;
		this.state.f141 = this.state.f33 ^ this.state.f141;
		this.state.f177 = this.state.f33 & this.state.f29;
		this.state.f177 = this.state.f177 & ~this.state.f39;
		this.state.f177 = this.state.f130 ^ this.state.f177;
		// f120 holds f7 | f14 and f162 holds f7 | (f80 & ~f139) here. Both take f62 = f181 ^ (f80
		// & ~f122), and the sum joins f59 in f182.
		this.state.f120 = this.state.f62 ^ this.state.f120;
		this.state.f120 = this.state.f42 & this.state.f120;
		this.state.f162 = this.state.f62 ^ this.state.f162;
		this.state.f120 = this.state.f162 ^ this.state.f120;
		this.state.f120 = this.state.f120 | this.state.f113;
		this.state.f120 = this.state.f59 ^ this.state.f120;
		this.state.f182 = this.state.f120 ^ this.state.f182;
		// f139 holds f181 ^ f122 here. f120 = f139 ^ (f80 & f181) is used twice, once ANDed with
		// f7 and once with ~f7, before the f54 update.
		this.state.f120 = this.state.f80 & this.state.f181;
		this.state.f120 = this.state.f139 ^ this.state.f120;
		this.state.f139 = this.state.f7 & this.state.f120;
		this.state.f139 = this.state.f62 ^ this.state.f139;
		this.state.f100 = this.state.f139 ^ this.state.f100;
		this.state.f120 = this.state.f7 & ~this.state.f120;
		this.state.f120 = this.state.f161 ^ this.state.f120;
		this.state.f120 = this.state.f42 & this.state.f120;
		this.state.f120 = this.state.f143 ^ this.state.f120;
		this.state.f120 = this.state.f113 | this.state.f120;
		this.state.f120 = this.state.f100 ^ this.state.f120;
		// f54 is written only here. The final group masks it against f137, against f49 after its
		// second update, and against f57 and the f57/f137 masks, and gates the results by f60.
		this.state.f54 = this.state.f120 ^ this.state.f54;
		// The three steps give f49 & ~(f137 & ~f54), since f137 ^ (f54 & f137) is f137 & ~f54.
		this.state.f120 = this.state.f54 & this.state.f137;
		this.state.f120 = this.state.f137 ^ this.state.f120;
		this.state.f120 = this.state.f49 & ~this.state.f120;
		this.state.f100 = this.state.f54 & this.state.f18;
		this.state.f100 = this.state.f137 ^ this.state.f100;
		// f143 and f100 both receive f49 & ~f100, where f100 = f137 ^ (f54 & f18).
		this.state.f143 = this.state.f49 & ~this.state.f100;
		this.state.f100 = this.state.f49 & ~this.state.f100;
		this.state.f161 = this.state.f137 ^ this.state.f54;
		this.state.f161 = this.state.f49 & ~this.state.f161;
		// f115 holds f57 ^ f137, so the pair gives f115 & ~f54.
		this.state.f139 = this.state.f54 & this.state.f115;
		this.state.f139 = this.state.f115 ^ this.state.f139;
		this.state.f62 = this.state.f49 & ~this.state.f54;
		this.state.f59 = this.state.f54 & this.state.f137;
		this.state.f59 = this.state.f26 ^ this.state.f59;
		this.state.f59 = this.state.f49 & ~this.state.f59;
		this.state.f162 = this.state.f54 & ~this.state.f18;
		this.state.f162 = this.state.f19 ^ this.state.f162;
		this.state.f62 = this.state.f162 ^ this.state.f62;
		this.state.f120 = this.state.f162 ^ this.state.f120;
		this.state.f120 = this.state.f120 & ~this.state.f60;
		this.state.f162 = this.state.f54 & ~this.state.f137;
		this.state.f162 = this.state.f19 ^ this.state.f162;
		this.state.f162 = this.state.f49 & this.state.f162;
		this.state.f130 = this.state.f54 & this.state.f19;
		this.state.f130 = this.state.f19 ^ this.state.f130;
		this.state.f175 = this.state.f54 & ~this.state.f19;
		this.state.f175 = this.state.f57 ^ this.state.f175;
		this.state.f161 = this.state.f175 ^ this.state.f161;
		this.state.f161 = this.state.f161 & ~this.state.f60;
		// f103 holds f137 | f57, so this gives f54 & ~(f137 | f57) & ~f49 before the OR with f60
		// and the XOR with f62.
		this.state.f103 = this.state.f54 & ~this.state.f103;
		this.state.f103 = this.state.f103 & ~this.state.f49;
		this.state.f103 = this.state.f60 | this.state.f103;
		this.state.f103 = this.state.f62 ^ this.state.f103;
		this.state.f62 = this.state.f54 & this.state.f57;
		this.state.f62 = this.state.f26 ^ this.state.f62;
		this.state.f62 = this.state.f49 & ~this.state.f62;
		this.state.f175 = this.state.f54 & this.state.f137;
		this.state.f175 = this.state.f49 & ~this.state.f175;
		this.state.f175 = this.state.f139 ^ this.state.f175;
		this.state.f175 = this.state.f175 & ~this.state.f60;
		this.state.f172 = this.state.f54 & ~this.state.f19;
		this.state.f172 = this.state.f137 ^ this.state.f172;
		// f158 holds f49 & ~f18 from just after the second f49 update. The last two steps fold
		// f172 into it and then fold it into f164, which holds f60 | (f57 ^ (f49 & ~f26)).
		this.state.f158 = this.state.f172 ^ this.state.f158;
		this.state.f164 = this.state.f158 ^ this.state.f164;
	}
}
