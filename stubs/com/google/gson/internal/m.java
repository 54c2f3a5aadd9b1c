// Stand-in for the JSON library's object constructor.
package com.google.gson.internal;

public interface m {
    Object I();
}
