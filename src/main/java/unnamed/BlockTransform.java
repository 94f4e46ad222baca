package unnamed;

/**
 * One in-place step over a shared CipherState. The byte arrays are part of the signature only:
 * the implementations read and write the state's fields.
 */
interface BlockTransform {

    void permute(byte[] input, byte[] output);
}
