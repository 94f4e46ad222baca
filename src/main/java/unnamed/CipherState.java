/*
 * Gathers, in one object, the 64-bit long words and 32-bit int words that several bitwise
 * transforms keep between steps, grouped by the transform that uses them. It has no methods and
 * only the default constructor, so every change of state comes from those transforms setting
 * fields directly.
 */
package unnamed;

/**
 * Plain holder of the words that the bitwise transforms (KeccakPermutation, BitslicePermutation,
 * SboxTransform, BitsliceRound, BitsliceMixer) read and write in place. It has no behaviour of its
 * own; every transform built on one instance shares these fields.
 */
final class CipherState {

    // Words of KeccakPermutation.
    long stA, stA2, stAA, stAB, stAC, stAD, stAF, stAG, stAH, stAI;
    /**
     * A long word wraps modulo 2^64 on overflow, and a shift uses only the low six bits of its
     * count, so a left rotation by n in 1..63 is written (w << n) | (w >>> (64 - n)).
     */
    long stAJ, stAK, stAL, stAM, stAN, stAO, stAP, stAQ, stAR, stAS;
    long stAT, stAU, stAV, stAW, stAX, stAY, stAZ, stAa, stAc, stAd;
    long stAe, stAf, stAg, stAh, stAi, stAj, stAk, stAl, stAm, stAn;
    long stAo, stAp, stAq, stAr, stAs, stAt, stAu, stAv, stAw, stAx;
    long stAy, stAz, stB, stB2, stBA, stBB, stBC, stBD, stBE, stBF;
    long stBG, stBH, stBI, stBJ, stBK, stBL, stBM, stBN, stBO, stBP;
    long stBQ, stBR, stBS, stBT, stBU, stBV, stBW, stBX, stBY, stBZ;
    long stBa, stBb, stBc, stBd, stBe, stBf, stBg, stBh, stBi, stBj;
    long stBk, stBl, stBm, stBo, stBp, stBq, stBr, stBs, stBt, stBu;
    long stBv, stBw, stBx, stBy, stBz, stC, stC2, stCA, stCB, stCC;
    long stCD, stCE, stCF, stCG, stCH, stCI, stCJ, stCK, stCL, stCM;
    long stCa, stCb, stCc, stCd, stCf, stCg, stCh, stCi, stCj, stCk;
    long stCm, stCn, stCo, stCp, stCq, stCr, stCt, stCu, stCv, stCx;
    long stCy, stCz, stD, stD2, stE, stE2, stF, stG, stG2, stH;
    long stH2, stI, stI2, stJ, stJ2, stK, stK2, stL, stL2, stM;
    long stM2, stN, stN2, stO, stO2, stP, stP2, stQ, stQ2, stR;
    long stR2, stS, stS2, stT, stT2, stU, stU2, stV, stV2, stW;
    /**
     * Java sets every field to zero when the object is made, so a word read before any write is 0;
     * a reused instance instead starts from the words its last run left behind.
     */
    long stW2, stX, stX2, stY, stY2, stZ, stZ2;

    // Words of BitslicePermutation.
    int x0, x1, x2, x3, x4, x5, x6, x8, x9, x10;
    /**
     * These are 32-bit ints: a shift uses the low five bits of its count, and >>> is needed
     * instead of >> wherever the sign bit must not be copied into the vacated high bits.
     */
    int x11, x12, x13, x14, x16, x17, x18, x20, x21, x22;
    int x23, x24, x25, x26, x27, x28, x29, x30, x31, x32;
    int x33, x34, x35, x36, x37, x38, x39, x40, x41, x42;
    int x43, x44, x45, x46, x47, x49, x50, x51, x52, x53;
    int x54, x55, x56, x58, x59, x60, x61, x62, x63, x64;
    int x65, x66, x67, x68, x69, x70, x71, x72, x73, x74;
    int x75, x76, x77, x78, x79, x80, x81, x82, x83, x84;
    int x85, x86, x87, x88, x89, x90, x91, x92, x93, x94;
    int x95, x96, x97, x98, x99, x100, x101, x102, x103, x104;
    int x105, x106, x107, x108, x109, x110, x111, x112, x113, x114;
    int x115, x116, x117, x118, x119, x120, x121, x122, x123, x124;
    int x125, x126, x127, x128, x129, x130, x131, x132, x133, x134;
    int x135, x136, x137, x138, x139, x140, x141, x142, x143, x144;
    int x145, x146, x147, x148, x149, x150, x151, x152, x153, x154;
    /**
     * Fields are package-private with no accessors, so only classes in package unnamed can read or
     * write them, and they do so by name.
     */
    int x155, x156, x157, x158, x159, x160, x161, x162, x163, x164;

    // Words of SboxTransform.
    int word0, word1, word2, word3, word4, word5, word6, word7, word8, word9;
    /**
     * Each group has its own fields even where the names look alike: word5 here, x5 above and f5
     * below are three separate ints, so transforms on one instance meet only through a field they
     * both name.
     */
    int word10, word11, word12, word13, word14, word15, word16, word17, word18, word19;
    int word20, word22, word23, word25, word26, word27, word28, word29, word30, word31;
    int word32, word33, word34, word35, word36, word37, word38, word39, word40, word41;
    int word43, word45, word46, word47, word48, word49, word50, word51, word52, word53;
    int word54, word55, word56, word57, word58, word59, word60, word61, word62, word63;
    int word64, word65, word66, word67, word68, word69, word70, word71, word72, word73;
    int word74, word75, word76, word77, word78, word79, word80, word81, word82, word85;
    int word86, word87, word88, word89, word91, word92, word93, word94, word95, word96;
    int word97, word98, word99, word100, word101, word102, word103, word104, word105, word106;
    int word107, word108, word110, word111, word112, word113, word114, word115, word116, word118;
    int word119, word120, word121, word122, word123, word124, word125, word126, word127, word128;
    int word129, word130, word131, word132, word133, word134, word135, word136, word137, word138;
    int word139, word140, word141, word142, word143, word144, word145, word146, word147, word149;
    int word150, word151, word152, word153, word154, word155, word157, word158, word159, word160;
    int word161, word162, word163, word164;

    // Words of BitsliceRound.
    int f1, f2, f3, f4, f5, f6, f7, f8, f9, f10;
    /**
     * Casting a long word to int keeps its low 32 bits, and widening an int to long copies its
     * sign bit upward, so joining an int group with the long group needs & 0xFFFFFFFFL when the
     * high half must be zero.
     */
    int f11, f12, f13, f14, f15, f16, f17, f18, f19, f20;
    int f21, f22, f23, f24, f25, f26, f27, f28, f29, f30;
    int f31, f32, f33, f34, f35, f36, f37, f38, f39, f40;
    int f41, f42, f43, f44, f45, f46, f47, f48, f49, f50;
    int f51, f52, f53, f54, f55, f56, f57, f58, f59, f60;
    int f61, f62, f63, f64, f65, f66, f67, f68, f69, f70;
    int f71, f72, f73, f74, f75, f76, f77, f78, f79, f80;
    int f81, f82, f83, f84, f85, f86, f87, f88, f89, f90;
    int f91, f92, f93, f94, f95, f96, f97, f98, f99, f100;
    int f101, f102, f103, f104, f105, f106, f107, f108, f109, f110;
    int f111, f112, f113, f114, f115, f116, f117, f118, f119, f120;
    int f121, f122, f123, f124, f125, f126, f127, f128, f129, f130;
    int f131, f132, f133, f134, f135, f136, f137, f138, f139, f140;
    int f141, f142, f143, f144, f145, f146, f147, f148, f149, f150;
    int f151, f152, f153, f154, f155, f156, f157, f158, f159, f160;
    int f161, f162, f163, f164, f165, f166, f167, f168, f169, f170;
    int f171, f172, f173, f174, f175, f176, f177, f178, f179, f180;
    int f181, f182;

    // Words of BitsliceMixer.
    int slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9;
    /**
     * None of the fields is volatile, so when one instance is used from two threads, whether one
     * thread sees another's writes depends on synchronization the callers provide.
     */
    int slice10, slice11, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20;
    int slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice31;
    int slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41;
    int slice42, slice44, slice45, slice47, slice48, slice49, slice50, slice52, slice53, slice54;
    int slice56, slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64, slice65;
    int slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74, slice75;
    int slice76, slice77, slice78, slice79, slice80, slice81, slice82, slice84, slice85, slice86;
    int slice87, slice88, slice89, slice91, slice92, slice93, slice94, slice95, slice96, slice97;
    int slice98, slice99, slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107;
    int slice108, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice117, slice118;
    int slice119, slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127, slice128;
    int slice129, slice130, slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138;
    int slice139, slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice149;
    int slice150, slice151, slice152, slice153, slice154, slice155, slice157, slice158, slice159, slice160;
    /**
     * Every group exists in every instance, so each new CipherState carries the words of all the
     * transforms, whether or not a given transform ever runs on it.
     */
    int slice161, slice162, slice163, slice164;
}
