/*
 * Encrypts a byte payload into an encoded string. encryptPayload splits the data into blocks of up
 * to 255 bytes and encrypts each with encryptBlock. It collects them in a ChunkedPayload with a
 * hash of the whole input, then passes the serialized result to PayloadEncoding.encode. Empty
 * input instead encrypts a filler message in padded mode. Hashing uses one shared MessageDigest,
 * read from the static digest field once seedLatch opens; startSeeding starts a single
 * DigestLoader thread.
 */
package app.ads;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PayloadEncryptor {
   /**
    * Held for the whole of computeHash, so only one caller at a time resets and feeds the shared
    * digest.
    */
   public static final Object seedLock = new Object();
   public static MessageDigest digest = null;
   /**
    * Guards seeded, so at most one DigestLoader thread is ever started.
    */
   public static final Object startLock = new Object();
   public static boolean seeded = false;
   /**
    * Count of one: computeHash goes ahead only after it is counted down, waiting at most two
    * seconds.
    */
   public static final CountDownLatch seedLatch = new CountDownLatch(1);

   public static String encryptPayload(byte[] payloadData, String keyString) throws UnsupportedEncodingException, NoSuchAlgorithmException {
      Vector blockVector = arrayToVector(payloadData);
      byte[] encryptedBytes;
      // Example: 600 bytes gives blocks of 255, 255 and 90 bytes, each encrypted to 256 bytes; an
      // empty input gives a null vector and takes the filler branch.
      if(null != blockVector && !blockVector.isEmpty()) {
         PayloadBuilder builderInstance = ChunkedPayload.newBuilder();

         for(int blockIndex = 0; blockIndex < blockVector.size(); ++blockIndex) {
            byte[] encryptedBlock = encryptBlock((byte[])blockVector.get(blockIndex), keyString, false);
            ByteChunk segment = ByteChunk.copyFrom(encryptedBlock, 0, encryptedBlock.length);
            builderInstance.copyOnWrite();
            ChunkedPayload.addChunk((ChunkedPayload)builderInstance.instance, segment);
         }

         // The hash covers the original unsplit payload, not the encrypted blocks.
         byte[] hashBytes = computeHash(payloadData);
         ByteChunk hashSegment = ByteChunk.copyFrom(hashBytes, 0, hashBytes.length);
         builderInstance.copyOnWrite();
         ChunkedPayload.setHash((ChunkedPayload)builderInstance.instance, hashSegment);
         ChunkedPayload payload = (ChunkedPayload)builderInstance.build();
         encryptedBytes = payload.toByteArray();
      } else {
         FillerBuilder builderInstance = FillerMessage.newBuilder();
         builderInstance.setValue(4096L);
         FillerMessage fillerMessage = (FillerMessage)builderInstance.build();
         byte[] fillerBytes = fillerMessage.toByteArray();
         encryptedBytes = encryptBlock(fillerBytes, keyString, true);
      }

      String encodedString = PayloadEncoding.encode(encryptedBytes, true);
      return encodedString;
   }

   // Splits the data into chunks of at most 255 bytes; null for empty data or when slicing fails.
   private static Vector arrayToVector(byte[] byteArray) {
      Vector chunkList = null;
      if(byteArray.length > 0) {
         int totalLength = byteArray.length;
         // Adding 254 before dividing by 255 rounds up: 600 bytes gives 854 / 255 = 3 chunks.
         int chunksNeeded = totalLength + 255 - 1;
         chunkList = new Vector();

         for(int chunkIndex = 0; chunkIndex < chunksNeeded / 255; ++chunkIndex) {
            int chunkStart = chunkIndex * 255;
            try {
               int chunkEnd = byteArray.length;
               if(chunkEnd - chunkStart > 255) {
                  chunkEnd = chunkStart + 255;
               }

               byte[] chunk = Arrays.copyOfRange(byteArray, chunkStart, chunkEnd);
               chunkList.add(chunk);
            } catch (IndexOutOfBoundsException e) {
               return null;
            }
         }
      }

      return chunkList;
   }

   /**
    * Output is always 256 bytes. Unpadded, a length byte, the data and random fill make 256;
    * padded, the frame is 240 bytes and a hash goes in front, which fits the 256-byte buffer only
    * if the digest is at most 16 bytes.
    */
   public static byte[] encryptBlock(byte[] plainData, String keyString, boolean padEnabled) throws UnsupportedEncodingException, NoSuchAlgorithmException {
      int maxSize = 0xFF;
      if(true == padEnabled) {
         maxSize = 0xEF;
      }

      byte[] paddedData = plainData;
      // Input longer than the frame is replaced wholesale by the serialized filler message, so its
      // own bytes are not encrypted.
      if(plainData.length > maxSize) {
         FillerBuilder builderInstance = FillerMessage.newBuilder();
         builderInstance.setValue(4096L);
         FillerMessage fillerMessage = (FillerMessage)builderInstance.build();
         paddedData = fillerMessage.toByteArray();
      }

      byte[] prefixedData;
      if(paddedData.length < maxSize) {
         byte[] paddingData = new byte[maxSize - paddedData.length];
         (new SecureRandom()).nextBytes(paddingData);
         // The length goes in as (byte) length, so 255 is stored as 0xFF and must be read back
         // unsigned. Example: 100 bytes unpadded gives 1 + 100 + 155 random bytes.
         prefixedData = ByteBuffer.allocate(maxSize + 1).put((byte)paddedData.length).put(paddedData).put(paddingData).array();
      } else {
         prefixedData = ByteBuffer.allocate(maxSize + 1).put((byte)paddedData.length).put(paddedData).array();
      }

      if(padEnabled) {
         byte[] hashValue = computeHash(prefixedData);
         prefixedData = ByteBuffer.allocate(256).put(hashValue).put(prefixedData).array();
      }

      byte[] encryptedData = new byte[256];
      // The rounds array must hold at least 12 entries; each round is given prefixedData and
      // encryptedData.
      CipherRound[] rounds = new CipherRounds().rounds;
      for(int roundIndex = 0; roundIndex < 12; ++roundIndex) {
         rounds[roundIndex].apply(prefixedData, encryptedData);
      }

      // A null or empty key skips the XOR and returns the round output as it is. Longer keys are
      // cut to 32 chars before UTF-8 encoding, so a non-ASCII key can still give more than 32
      // bytes.
      if(null != keyString && keyString.length() > 0) {
         if(keyString.length() > 0x20) {
            keyString = keyString.substring(0, 0x20);
         }

         byte[] keyBytes = keyString.getBytes("UTF-8");
         StreamCipherState streamCipher = new StreamCipherState(keyBytes);

         // Keystream from the key-seeded state, XORed over the block.
         int iIndex = streamCipher.i;
         int jIndex = streamCipher.j;
         for(int byteIndex = 0; byteIndex < 256; ++byteIndex) {
            iIndex = iIndex + 1 & 0xFF;
            byte[] state = streamCipher.state;
            byte currentByte = state[iIndex];
            // The byte is sign-extended, but masking the sum with 0xFF still gives the right index
            // from 0 to 255.
            jIndex = jIndex + currentByte & 0xFF;
            state[iIndex] = state[jIndex];
            state[jIndex] = currentByte;
            encryptedData[byteIndex] = (byte)(state[state[iIndex] + currentByte & 0xFF] ^ encryptedData[byteIndex]);
         }

         streamCipher.i = iIndex;
         streamCipher.j = jIndex;
      }

      return encryptedData;
   }

   public static void startSeeding() {
      synchronized(startLock) {
         // seeded is set before the thread starts and is never cleared, so a second loader is
         // never started, even if the first one never opens the latch.
         if(!seeded) {
            seeded = true;
            DigestLoader loader = new DigestLoader();
            Thread loaderThread = new Thread(loader);
            loaderThread.start();
         }

      }
   }

   public static byte[] computeHash(byte[] inputData) throws NoSuchAlgorithmException {
      synchronized(seedLock) {
         startSeeding();

         MessageDigest hashDigest;
         try {
            // Every call waits on the latch; once it is open, await returns at once. A timeout or
            // an interrupt leaves hashDigest null and ends in NoSuchAlgorithmException.
            if(false == seedLatch.await(2L, TimeUnit.SECONDS)) {
               hashDigest = null;
            } else {
               hashDigest = digest;
            }
         } catch (InterruptedException e) {
            hashDigest = null;
         }

         if(null == hashDigest) {
            throw new NoSuchAlgorithmException("Cannot compute hash");
         } else {
            // Clears any state left in the shared digest before this input is fed.
            hashDigest.reset();
            hashDigest.update(inputData);
            byte[] hashResult = digest.digest();
            return hashResult;
         }
      }
   }
}
