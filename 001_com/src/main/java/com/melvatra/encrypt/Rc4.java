/*
 * RC4 stream cipher: the key shuffles a 256-entry permutation, and encDec XORs data with bytes
 * drawn from it while advancing x, y and the permutation. State carries over between calls, so
 * decrypting needs a fresh key setup and the same byte order.
 */
package com.melvatra.encrypt;

/*  RC4 is a simple cipher, consisting of a "s-box", an array of
	permutations upon the numbers 0 through 255 [0,255]. */ 

public class  Rc4 implements EncryptMethod
{

              private int sBox[] = new int[256];
              private int x;
              private int y;
              /**
               * Running total of bytes passed to encDec.
               */
              private int num=0;


						public boolean setKey(byte k[])
             {
                   initSBox(k);
                   return true;

             }


						/**
						 * sBox stays all zeros until setKey is called.
						 */
						public Rc4() {}


    				public Rc4(byte key[] )
							{
										initSBox(key);
    					}


							/* Initialize the sbox with it's key */
							private void initSBox(byte key[])
							{
										x = 0;
										y = 0;

									    int i=0;
									    int j=0;
										int k=0;
										int len = key.length;

									    for(i=0;i<256;i++)
												sBox[i]=i;

										i = 0;

									 	for(i=0;i<256;i++)
												{

													 // Masking turns a signed key byte such as -1 into
													 // 255; k cycles through the key, so an empty key
													 // fails at key[0].
													 j=((key[k] & 0xff) + sBox[i] + j) & 0xff;
													 int tmpS;
													 tmpS=sBox[i];
													 sBox[i]=sBox[j];
													 sBox[j]=tmpS;
														k=(k+1) % len;
												}

							}


							public byte[] encDec(byte p[],int len)
              {   num+=len;
									 int xorIndex=0;
								     int i=0;
									 byte[] res = new byte[len];
									 int q=0;
							         int s=0;

                     for (i=0;i<len;i++)
								     {
												x=(x + 1) & 0xff;
												y=(sBox[x] + y) & 0xff;

												int tmpD=sBox[x];
												sBox[x]=sBox[y];
												sBox[y]=tmpD;

											    xorIndex = (sBox[x] + sBox[y]) & 0xff;

												// Reads only the first len bytes of p, which must
												// hold at least that many.
												res[q++]=(byte) (p[s++]^(byte) sBox[xorIndex]);
				             }
								 return (res);
					}


}
