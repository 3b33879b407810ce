package com.melvatra.encrypt;

/* EncryptMethod: This interface should be implemented by any class
								that implements an encryption method		*/

public interface EncryptMethod
{

		 // setKey: Set the encryption key.
		 // Parameters:
		 // k    - An array of bytes to be used as encryption key
		 // Returns:
		 // true - If successful, false- Otherwise.
		 public abstract boolean setKey(byte k[]);


		 // encDec: The encrypt/decrypt method. Should be symmetric in the
		 //         sense that encDec(encDec(x)) = x for any x.
		 // Parameters:
		 // p    - An array of bytes to be encrypted/decrypted.
		 // len  - The length of the data to be encrypted/decrypted.
		 // Returns:
		 // res  - The encrypted/decryted data.
		 public abstract byte[] encDec(byte p[],int len);


}
