// Stand-in for the JSON library's I/O error.
package com.google.gson;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
